/*
 * Synchronizes the locally stored levels with a level server over HTTP. synchronize uploads the
 * user's scores and ratings, then download pages through the server's level summaries and compares
 * each with the local copy from LevelManager. Changed info for installed levels is written
 * straight to the database, and full data for missing and newer-version levels is fetched in
 * batches. All state is static and shared: the Context used for strings and requests, progress
 * counters rendered into LevelMenu.progressMessage after each step, and downloadToStop, which is
 * polled between steps. context must be set, as synchronize and downloadAndInstallSingleLevel do,
 * before upload or download runs.
 */
package amep.games.angryfrogs.menu.levelmenu;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.GameNetwork;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.util.Utils;

import android.content.Context;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static members, so overlapping synchronizations would share the counters, the context
 * and the stop flag.
 */
public class LevelNetwork {

	/**
	 * Number of level ids sent per group request for new levels. downloadNewLevels also flushes
	 * parsed levels to the database once at least this many are buffered.
	 */
	public final static int MAX_NEW_INFO_TOGETHER = 20;
	/**
	 * Page size for the interval requests in download; each page asks for start to
	 * start+NUM_LEVEL_PART. It is not final, so it can be changed at runtime.
	 */
	public static int NUM_LEVEL_PART = 50;
	/**
	 * Upper bound on the ids placed in each request of downloadNewVersions.
	 */
	public final static int MAX_UPDATE_INFO_TOGETHER = 20; 
	public final static int INSERT_LEVEL_TOGETHER = 20;
	// -----------------------------------------------------------------
	public static Context context;
	public static int newLevelDownloaded = 0;
	public static int newLevelToDownload = 0;
	public static int newVersionDownloaded = 0;
	public static int newVersionToDownload = 0;
	/**
	 * Count of installed levels whose info changed. They are written to the database in one call,
	 * so the text shows this value as both done and total.
	 */
	public static int oldLevelDownloaded = 0;
	/**
	 * download sets these to the number of missing levels scheduled for fetching and to the
	 * id_global of each newer-version level. synchronize resets both first, so a failed run leaves
	 * zero and an empty array.
	 */
	public static int totalNewLevelsDownloaded;
	public static int[] totalUpdatedLevels;
	
	/**
	 * Polled between network and database steps; when true, the running method returns
	 * GameNetwork.ERROR_STOPPED at its next check and keeps whatever was already saved.
	 */
	public static boolean downloadToStop = false;
	// -----------------------------------------------------------------
	public final static String UPLOAD_SCRIPT_URL = "http://levels.example/game_02/global_level_upload.php";
	public final static String GET_LEVELS_SCRIPT_URL = "http://levels.example/game_02/global_level_get_level_to_update.php";
	public final static String GET_LEVELS_INTERVAL_SCRIPT_URL = "http://levels.example/game_02/global_level_get_level_interval_to_update.php";
	public final static String GET_GROUP_LEVELS_SCRIPT_URL = "http://levels.example/game_02/global_group_level_synch.php";
	public final static String GET_TOTAL_NUM_LEVELS = "http://levels.example/game_02/global_level_get_total_num_level.php";
	// -----------------------------------------------------------------
	public final static String GET_GROUP_LEVELS_ACTION = "getlevel";
	// -----------------------------------------------------------------
	public final static String UPLOAD_LEVELS_ACTION = "upload";
	/**
	 * Action value put into the query string of every interval request.
	 */
	public final static String GET_LEVELS_ACTION = "synch";
	// -----------------------------------------------------------------
	public final static String XML_RESULT = "result";
	public final static String XML_LEVELS = "levels";
	public final static String XML_LEVEL = "level";
	public final static String XML_CURRENT_TIME = "current_time";
	public final static String XML_LAST_CHANGE = "last_change";
	public final static String XML_ID_UNIQUE = "id_unique";
	public final static String XML_ID_GLOBAL = "id_global";
	public final static String XML_VERSION = "version";
	public final static String XML_RECORDS = "records";
	public static final String XML_TOTAL_VOTE = "total_vote";
	public final static String XML_TOTAL_VOTERS ="total_voters";
	public static final String XML_AUTHOR = "author";
	public final static String XML_HIGHSCORE ="highscore";
	public final static String XML_HIGHSCORE_SCORE = "score";
	public final static String XML_HIGHSCORE_USERNAME = "username";
	public static final String XML_YOUR_RATING = "your_rating";
	public static final String XML_YOUR_SCORE = "yourscore";
	public final static String XML_BESTHIGHSCORE = "besthighscore";
	// -----------------------------------------------------------------
	public static int synchronize(String userName,LevelInfo[] levelToUpload,Context  c, boolean justGetNewLevels){
		int result = 0;
		// Cleared before any request, so callers reading them after a failure see nothing left
		// over from an earlier run.
		totalNewLevelsDownloaded = 0;
		totalUpdatedLevels = new int[0];
		
		// Stored statically because upload and download read context rather than taking it as an
		// argument.
		context = c;
		result = upload(userName,levelToUpload);
		// The stop flag is checked before the upload result, so a stop request wins even over a
		// successful upload.
		if(downloadToStop)result=GameNetwork.ERROR_STOPPED;
		else if(result==GameNetwork.OK){
			// The username is stored only after the server has accepted the upload made under it.
			UserProfile.setUsername(userName,true);
			result = download(justGetNewLevels);}
		return result;}

	
	/**
	 * Posts the user's score and rating for each level. Only when the server answers OK is each
	 * level's toUpload reset to 0 and written back through DBManager, so a failed upload leaves
	 * the levels flagged for a later attempt.
	 */
	public static int upload(String userName,LevelInfo[] levelToUpload){
		int result = 0;		
		Document d = null;
		String xml = createXmlForUpload(userName,levelToUpload);
		d = GameNetwork.sendPost(UPLOAD_LEVELS_ACTION,UPLOAD_SCRIPT_URL,xml,context,userName);
		result = GameNetwork.getResultFromDocument(d);
		if(result == GameNetwork.OK){
			//everything goes right, update the database!
			DBManager instance = DBManager.getInstance();
			for(int i=0; i<levelToUpload.length; i++){
				levelToUpload[i].toUpload = 0;
				instance.updateLevel(levelToUpload[i],null,false);}
		}
		return result;}
	
	
	/**
	 * Builds a root/levels document with one level element per entry holding id_unique,
	 * your_score, your_rating and a cks token. An empty array yields just the empty root and
	 * levels elements.
	 */
	public static String createXmlForUpload(String userName,LevelInfo[] levelToUpload){	
		StringBuffer xml = new StringBuffer();
		LevelInfo l = null;
		String xmlRoot_StartTag = "<root>";
		String xmlRoot_EndTag = "</root>";
		String xmlLevels_StartTag = "<levels>";
		String xmlLevels_EndTag = "</levels>";  
		final String xmlLevelStartTag = "<level>";
		final String xmlLevelEndtag = "</level>";
		final String xml_id_unique_startTag = "<id_unique>";
		final String xml_id_unique_endTag = "</id_unique>";
		final String xml_your_score_startTag = "<your_score>";
		final String xml_your_score_endTag = "</your_score>";
		final String xml_rating_startTag = "<your_rating>";
		final String xml_rating_endTag = "</your_rating>";
		final String xml_chk_startTag = "<cks>";
		final String xml_chk_endtag = "</cks>";
		
		xml.append(xmlRoot_StartTag);
		xml.append(xmlLevels_StartTag);		
		for(int i=0; i<levelToUpload.length; i++){
			l = levelToUpload[i];
			xml.append(xmlLevelStartTag);
			xml.append(xml_id_unique_startTag+l.id_unique+xml_id_unique_endTag);
			xml.append(xml_your_score_startTag+l.yourscore+xml_your_score_endTag);
			xml.append(xml_rating_startTag+l.yourRating+xml_rating_endTag);
			// salted checksum of the uploaded values
			String toHash = ""+l.id_unique+"SALT_PLACEHOLDER_1"+l.yourscore+"SALT_PLACEHOLDER_2"+l.yourRating+"SALT_PLACEHOLDER_3";
			// The token is computed with GameNetwork.getToken over the same three values in the
			// same order as the tags above, so changing a value's text in either place changes the
			// checksum.
			xml.append(xml_chk_startTag+GameNetwork.getToken(toHash)+xml_chk_endtag);
			xml.append(xmlLevelEndtag);
		}
		xml.append(xmlLevels_EndTag);
		xml.append(xmlRoot_EndTag);
		return xml.toString();}
	
	
	
	/**
	 * Uploads the current user's score and rating for the level, then requests that single level's
	 * full data from the group endpoint and stores it. On success the stored values are copied
	 * into levelToDown so the caller's object reflects the installed level. Returns the first
	 * non-OK status, or ERROR_NO_CONNECTION for a null download answer.
	 */
	public static int downloadAndInstallSingleLevel(Context c,LevelInfo levelToDown){
		// Set before upload because upload posts with the static context.
		context = c;
		int result = 0;
		
		//first upload the user rating
		result = upload(UserProfile.getUsername(),new LevelInfo[]{levelToDown});
		
		//then download!
		if(result==GameNetwork.OK){
			StringBuffer xml = new StringBuffer();		
			String downLoadLevelGroup_StartTag = "<root>";
			String downLoadLevelGroup_EndTag = "</root>";
			String xmlLevels_StartTag = "<levels>";
			String xmlLevels_EndTag = "</levels>"; 
			final String xmlLevelStartTag = "<level>";
			final String xmlLevelEndtag = "</level>";
			final String xml_id_unique_startTag = "<id_unique>";
			final String xml_id_unique_endTag = "</id_unique>";
			
			
			xml.append(downLoadLevelGroup_StartTag);
			xml.append(xmlLevels_StartTag);
			xml.append(xmlLevelStartTag);
			xml.append(xml_id_unique_startTag+levelToDown.id_unique+xml_id_unique_endTag);
			xml.append(xmlLevelEndtag);
			xml.append(xmlLevels_EndTag);
			xml.append(downLoadLevelGroup_EndTag);
			
			Document temp = GameNetwork.sendPost(GET_GROUP_LEVELS_ACTION,GET_GROUP_LEVELS_SCRIPT_URL,xml.toString(),c,"");
			if(temp==null){
				result = GameNetwork.ERROR_NO_CONNECTION;}
			else{
				//test the result from here
				result = GameNetwork.getResultFromDocument(temp);
				if(result == GameNetwork.OK){
					// Saves the first parsed level and returns it. When the answer held no level
					// it returns null, levelToDown is left untouched and OK is still returned.
					LevelInfo levelToReplace = parseAndSaveXMLLevelsInfosOnLevel(temp);
					if(levelToReplace!=null){
						levelToDown.author = levelToReplace.author;
						levelToDown.avgRating = levelToReplace.avgRating;
						levelToDown.highscore = levelToReplace.highscore;
						levelToDown.id_global = levelToReplace.id_global;
						levelToDown.id_unique = levelToReplace.id_unique;
						levelToDown.lastChange = levelToReplace.lastChange;
						levelToDown.totNumRaters = levelToReplace.totNumRaters;
						levelToDown.toUpload = levelToReplace.toUpload;
						levelToDown.version = levelToReplace.version;
						levelToDown.yourRating = levelToReplace.yourRating;
						levelToDown.yourRatingLastUploaded = levelToReplace.yourRatingLastUploaded;
						levelToDown.yourscore = levelToReplace.yourscore;
						// The score array is copied into a new array, but its WorldHighScore
						// entries are the same objects.
						if(levelToReplace.worldScores != null){
							levelToDown.worldScores = new WorldHighScore[levelToReplace.worldScores.length];
							for(int k=0; k<levelToDown.worldScores.length; k++)levelToDown.worldScores[k] = levelToReplace.worldScores[k];
						}
					}
				}
			}
		}
		
		return result;}
		
	
	// -----------------------------------------------------------------		
	public static int download(boolean justGetNewLevels){
		int result = 0;

		int totalLevelNumber;		

		
		if(!justGetNewLevels){
			String msg = context.getResources().getString(R.string.Network_Synch_Wait);
			msg+="\n";
			msg+=context.getResources().getString(R.string.Network_DownloadAllLevels);
			msg+="\n";
			msg+="\n";
			msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
			msg+="\n";
			LevelMenu.progressMessage=msg;
			Game.sendEmptyMessage(LevelMenu.writeProgressMessage);}
		
		
		//find out how many levels to download, and get them by NUM_LEVEL_PART
    	LevelToDownload[] levels = null;
    	int startIndex = 0;
    	int partialRead = 0;    
    	Document levelsXML = null;
    	String getStatement = "";

    	
    	// The first request only asks how many levels exist; getStatement is still empty here.
    	levelsXML = GameNetwork.sendGet(GET_TOTAL_NUM_LEVELS,getStatement,context);
		if(levelsXML == null){
			result = GameNetwork.ERROR_NO_CONNECTION;}
		else{
			//test the result from here
			result = GameNetwork.getResultFromDocument(levelsXML);
			if(result == GameNetwork.OK){
				totalLevelNumber = 0;
				// If tot_levels is missing or not a number, the count stays 0, the paging loop
				// never runs and the classification step sees an empty list.
				try{totalLevelNumber = new Integer(Utils.getSingleElementFromParent(levelsXML,"tot_levels"));}
				catch(Exception e){e.printStackTrace();}
				ArrayList<LevelToDownload> levelList = new ArrayList<LevelToDownload>();
				// With 120 levels and pages of 50, the requests ask for 0-50, 50-100 and 100-150.
				// Any null or non-OK answer returns at once and discards the pages already read.
				while(startIndex<totalLevelNumber){
			    	//get the data of the next part of levels
			    	String startActionLevel = ""+startIndex;
			    	String endActionLevel = ""+(startIndex+NUM_LEVEL_PART);
			    	getStatement = "action="+GET_LEVELS_ACTION+"&start="+startActionLevel+"&end="+endActionLevel;
			    	levelsXML = GameNetwork.sendGet(GET_LEVELS_INTERVAL_SCRIPT_URL,getStatement,context);
			    	if(levelsXML == null){
			    		result = GameNetwork.ERROR_NO_CONNECTION;
			    		return result;
			    	}
			    	else{
						result = GameNetwork.getResultFromDocument(levelsXML);
						if(result != GameNetwork.OK)return result;					
						else{
					    	LevelToDownload[] temp = parseLevelToDownload(levelsXML);
					    	for(int i=0; i<temp.length; i++){
					    		// partialRead caps the list at totalLevelNumber, so any entries a
					    		// page returns beyond the announced total are dropped.
					    		if(partialRead<totalLevelNumber){
					    			levelList.add(temp[i]);
					    			partialRead++;}
					    		}						    								    		
					    	startIndex+=NUM_LEVEL_PART;}//prepare for the next data
			    	}
			    	
					if(downloadToStop){
						result = GameNetwork.ERROR_STOPPED;
						return result;}
					else{
						String msg = context.getResources().getString(R.string.Network_Synch_Wait);
						msg+="\n";
						// Percent done, e.g. 50 of 120 read gives (int)(0.4166*100) = 41.
						msg+=context.getResources().getString(R.string.Network_DownloadAllLevels)+"  "+(int)(((float)partialRead/totalLevelNumber)*100)+"%";
						msg+="\n";
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
						msg+="\n";
						LevelMenu.progressMessage=msg;
						Game.sendEmptyMessage(LevelMenu.writeProgressMessage);}
			    	}				
				
				
				levels = levelList.toArray(new LevelToDownload[levelList.size()]);
				
				//with the full levels list.... "filter" those who are really new and those who has been changed
				if(!justGetNewLevels){
					String msg = context.getResources().getString(R.string.Network_Synch_Wait);
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_DownloadAllLevels)+" 100%";
					msg+="\n";
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
					msg+="\n";
					LevelMenu.progressMessage=msg;
					Game.sendEmptyMessage(LevelMenu.writeProgressMessage);}
				
				
				if(downloadToStop){
					result = GameNetwork.ERROR_STOPPED;
					return result;}
				else{
					
					ArrayList<LevelToDownload> oldList = new ArrayList<LevelToDownload>();
					ArrayList<LevelToDownload> newList = new ArrayList<LevelToDownload>();
					ArrayList<LevelToDownload> versionList = new ArrayList<LevelToDownload>();
					
					// Fills the three lists; a single level can land in both the changed-info list
					// and the newer-version list.
					saveAndDecideLevelToDownload(levels,justGetNewLevels,oldList,newList,versionList);
					LevelToDownload[] oldL,newL,versionL;
					oldL = new LevelToDownload[oldList.size()];
					for(int i=0; i<oldL.length; i++)oldL[i] = oldList.get(i);
					newL = new LevelToDownload[newList.size()];
					versionL = new LevelToDownload[versionList.size()];
					for(int i=0; i<newL.length; i++)newL[i] = newList.get(i);
					for(int i=0; i<versionL.length; i++)versionL[i] = versionList.get(i);
					
					
					String msg = context.getResources().getString(R.string.Network_Synch_Wait);
					
					// These are reset here so the following progress texts and batch methods count
					// from zero.
					oldLevelDownloaded = oldL.length;
					newLevelDownloaded = 0;
					newLevelToDownload = newL.length;
					newVersionDownloaded = 0;
					newVersionToDownload = versionL.length;
					
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_DownloadAllLevels);
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_Synch_Elaborating_Complete);
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_Synch_Installing_updates)+": "+oldLevelDownloaded+"/"+oldLevelDownloaded;
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_DandIOnlyNewLevels)+": "+newLevelDownloaded+"/"+newLevelToDownload;
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_DandIOnlyNewVersions)+": "+newVersionDownloaded+"/"+newVersionToDownload;
					msg+="\n";
					msg+="\n";
					msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
					msg+="\n";
					LevelMenu.progressMessage=msg;
					Game.sendEmptyMessage(LevelMenu.writeProgressMessage);
					
					//first of all, "insert/modify" already installed levels!
					DBManager.getInstance().bigInsertLevelAlreadyInDB(oldL);
					
					// Changed info of installed levels has already been written at this point, so
					// a stop from here on keeps those updates.
					if(downloadToStop)result = GameNetwork.ERROR_STOPPED;
					else{
						// Set from the scheduled count before fetching, so it does not shrink if
						// the fetch fails partway.
						totalNewLevelsDownloaded = newL.length;
						totalUpdatedLevels = new int[versionL.length];
						for(int i=0; i<versionL.length; i++)totalUpdatedLevels[i] = versionL[i].id_global;
						result = downloadAndInstallLevelChanged(newL,versionL,justGetNewLevels);
					}
				}
				
			}
		}
		
		return result;}
	
	
	
	/**
	 * Builds a query string with the synch action and a constant timestamp_last_synch value.
	 */
	public static String createGetStatementForDownload(long synch){
		return "action="+GET_LEVELS_ACTION+"&timestamp_last_synch=1262304000";}
	
	
	/**
	 * Turns each level element of an interval answer into a LevelToDownload, passing the child
	 * values as strings in the constructor's order. The array length equals the number of level
	 * elements found.
	 */
	public static LevelToDownload[] parseLevelToDownload(Document xml){
		LevelToDownload[] levels = null;
	    NodeList itemNodes = xml.getElementsByTagName("level");
	    levels = new LevelToDownload[itemNodes.getLength()];
	    for (int i = 0; i < itemNodes.getLength(); i++) {
	      Node itemNode = itemNodes.item(i);
	      if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
	        Element itemElement = (Element) itemNode;	//itemElement is level!
	        String id_unique = Utils.getXMLElementValue(itemElement,"id_unique");
	        String id_global = Utils.getXMLElementValue(itemElement,"id_global");
	        String version = Utils.getXMLElementValue(itemElement,"version");	        
	        String totVoters = Utils.getXMLElementValue(itemElement,"total_voters");
	        String totRating = Utils.getXMLElementValue(itemElement,"total_vote");
	        String highscore = Utils.getXMLElementValue(itemElement,"highscore");
	        String author = Utils.getXMLElementValue(itemElement,"author");
	        String yourscore = Utils.getXMLElementValue(itemElement,"yourscore");
	        levels[i] = new LevelToDownload(id_unique,id_global,version,author,totVoters,totRating,highscore,yourscore);}}
	    return levels;}
	
		
	/**
	 * Lists the id_unique of entries startIndex up to startIndex+levelsToRead-1 inside
	 * root/levels. For example, 45 entries with start 40 and count 20 give entries 40 to 44, and a
	 * start at or past the end gives an empty levels element.
	 */
	public static String createXmlForDownLoadGroupLevels(LevelToDownload[] levelToDownload,int startIndex,int levelsToRead){	
		StringBuffer xml = new StringBuffer();
		LevelToDownload l = null;
		String xmlRoot_StartTag = "<root>";
		String xmlRoot_EndTag = "</root>";
		String xmlLevels_StartTag = "<levels>";
		String xmlLevels_EndTag = "</levels>"; 
		final String xmlLevelStartTag = "<level>";
		final String xmlLevelEndtag = "</level>";
		final String xml_id_unique_startTag = "<id_unique>";
		final String xml_id_unique_endTag = "</id_unique>";
		
		xml.append(xmlRoot_StartTag);
		xml.append(xmlLevels_StartTag);
		// Stops at whichever comes first, the requested count or the end of the array.
		for(int i=startIndex; i<(startIndex+levelsToRead)&&levelToDownload.length>i; i++){
			l = levelToDownload[i];
			xml.append(xmlLevelStartTag);
			xml.append(xml_id_unique_startTag+l.id_unique+xml_id_unique_endTag);
			xml.append(xmlLevelEndtag);
		}
		xml.append(xmlLevels_EndTag);
		xml.append(xmlRoot_EndTag);
		return xml.toString();}
	
	
		
	/**
	 * New levels are fetched first, and any error from them returns before versions are fetched.
	 * Versions are skipped entirely with justGetNewLevels, and null arrays are skipped, which
	 * leaves the result OK.
	 */
	public static int downloadAndInstallLevelChanged(LevelToDownload[] levelsNew,LevelToDownload[] versionsNew,boolean justGetNewLevels){
		int result = 0;
		
		//insert the new levels
		if(levelsNew!=null){
			result = downloadNewLevels(levelsNew,justGetNewLevels);
			if(result!=GameNetwork.OK)return result;}
		
		//update with the new versions of the levels
		if(versionsNew!=null&&!justGetNewLevels){
			result = downloadNewVersions(versionsNew,justGetNewLevels);
			if(result!=GameNetwork.OK)return result;}
		
		return GameNetwork.OK;}

	
	
	/**
	 * Stores each level through parseAndSaveXMLLevelsInfosOnLevel, which keeps the installed
	 * played state when the installed version is not older. The stop flag is checked before each
	 * request, so at most the current request finishes after it is set. Each success advances
	 * newVersionDownloaded by one and refreshes the progress text.
	 */
	public static int downloadNewVersions(LevelToDownload[] versionsNew,boolean justGetNewLevels){
		int result = 0;

		if(versionsNew!=null){
			// one request per level: only the first level of each answer is saved
			for(int i=0; i<versionsNew.length; i++){
				if(downloadToStop)return GameNetwork.ERROR_STOPPED;
				
				String downLoadLevelGroup;
				Document xml = null;
				// With 30 versions, the request for i=0 lists entries 0-19 and the request for
				// i=25 lists entries 25-29.
				downLoadLevelGroup = createXmlForDownLoadGroupLevels(versionsNew,i,MAX_UPDATE_INFO_TOGETHER);
				xml = GameNetwork.sendPost(GET_GROUP_LEVELS_ACTION,GET_GROUP_LEVELS_SCRIPT_URL,downLoadLevelGroup,context,"");
				if(xml == null){
					result = GameNetwork.ERROR_NO_CONNECTION;
					return result;}
				else{
					result = GameNetwork.getResultFromDocument(xml);
					if(result != GameNetwork.OK)return result;					
					else{
						parseAndSaveXMLLevelsInfosOnLevel(xml);	
						newVersionDownloaded++;
						// Keeps the shown count from passing the total.
						if(newVersionDownloaded>newVersionToDownload)newVersionDownloaded = newVersionToDownload;
						String msg = context.getResources().getString(R.string.Network_Synch_Wait);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DownloadAllLevels);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_Elaborating);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_Installing_updates)+": "+oldLevelDownloaded+"/"+oldLevelDownloaded;
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DandIOnlyNewLevels)+": "+newLevelDownloaded+"/"+newLevelToDownload;
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DandIOnlyNewVersions)+": "+newVersionDownloaded+"/"+newVersionToDownload;
						msg+="\n";
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
						msg+="\n";
						LevelMenu.progressMessage=msg;
						Game.sendEmptyMessage(LevelMenu.writeProgressMessage);
					}			
				}
			}
			
			if(downloadToStop)result = GameNetwork.ERROR_STOPPED;
		}
		
		return result;}
	
	
	
	/**
	 * Fetches full data for missing levels in groups of MAX_NEW_INFO_TOGETHER ids and buffers the
	 * parsed levels and their records. The buffer is flushed through saveLevels whenever it
	 * reaches that size and once more after the loop. Returns the first network or save error, or
	 * ERROR_STOPPED.
	 */
	public static int downloadNewLevels(LevelToDownload[] levelsNew,boolean justGetNewLevels){
		int result = 0;

		int error = 0;
		ArrayList<LevelInfo> levels = new ArrayList<LevelInfo>();
		ArrayList<String> records = new ArrayList<String>();		
		
		if(levelsNew!=null){
			// The stop flag ends the loop between groups without returning, so the final flush
			// below still saves the levels already parsed.
			for(int i=0; i<levelsNew.length && !downloadToStop; i=i+MAX_NEW_INFO_TOGETHER){
				String downLoadLevelGroup;
				Document xml = null;
				downLoadLevelGroup = createXmlForDownLoadGroupLevels(levelsNew,i,MAX_NEW_INFO_TOGETHER);
				xml = GameNetwork.sendPost(GET_GROUP_LEVELS_ACTION,GET_GROUP_LEVELS_SCRIPT_URL,downLoadLevelGroup,context,"");
				if(xml == null){
					result = GameNetwork.ERROR_NO_CONNECTION;
					return result;}
				else{
					result = GameNetwork.getResultFromDocument(xml);
					if(result != GameNetwork.OK)return result;					
					else{
						parseAndSaveXMLLevelsInfosOnUselessLevel(xml,levels,records);	
						// Counts by whole groups, e.g. 45 levels show 20, 40 and then 45 after
						// clamping at the third group.
						newLevelDownloaded+=MAX_NEW_INFO_TOGETHER;
						if(newLevelDownloaded>newLevelToDownload)newLevelDownloaded = newLevelToDownload;
						// Flushing by size bounds the buffered lists; a save error is returned at
						// once.
						if(levels.size()>=MAX_NEW_INFO_TOGETHER){
							//SAVE EVERYTHING
							error = saveLevels(levels,records);
							if(error!=GameNetwork.OK)return error;
						}
						String msg = context.getResources().getString(R.string.Network_Synch_Wait);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DownloadAllLevels);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_Elaborating);
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_Installing_updates)+": "+oldLevelDownloaded+"/"+oldLevelDownloaded;
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DandIOnlyNewLevels)+": "+newLevelDownloaded+"/"+newLevelToDownload;
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_DandIOnlyNewVersions)+": "+newVersionDownloaded+"/"+newVersionToDownload;
						msg+="\n";						
						msg+="\n";
						msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
						msg+="\n";
						LevelMenu.progressMessage=msg;
						Game.sendEmptyMessage(LevelMenu.writeProgressMessage);
					}			
				}
			}
			
			// Writes the remainder, e.g. the last 5 of 45 levels, or passes empty arrays when
			// nothing is left.
			error = saveLevels(levels,records);
			if(error!=GameNetwork.OK)return error;
			if(downloadToStop)result = GameNetwork.ERROR_STOPPED;
		}
		
		return result;}


	
	/**
	 * Copies both lists into parallel arrays, inserts them in one DBManager call and then clears
	 * the lists so the caller can keep filling them. The lists must be the same length; otherwise
	 * nothing is saved, the lists are kept and a non-OK code is returned.
	 */
	public static int saveLevels(ArrayList<LevelInfo> levels, ArrayList<String> allRecords){
		int result = 0;
		LevelInfo[] lf = new LevelInfo[levels.size()];
		String[] strs = new String[allRecords.size()];
		if(lf.length == strs.length){
			for(int i=0; i<lf.length; i++){
				lf[i] = levels.get(i);
				strs[i] = allRecords.get(i);}
			DBManager.getInstance().bigInsertLevelInfo(lf,strs);
			levels.clear();
			allRecords.clear();}
		else result = 11;
		return result;}

	
	
	/**
	 * Parses an answer, stores only its first level with its record string through addUpdateLevel,
	 * and returns that level or null if none was parsed. The played flag comes from yourscore in
	 * the answer, unless an installed copy with an equal or higher version exists; then that
	 * copy's played value is kept.
	 */
	public static LevelInfo parseAndSaveXMLLevelsInfosOnLevel(Document xml){	
		ArrayList<LevelInfo> levels = new ArrayList<LevelInfo>();
		ArrayList<String> allRecords = new ArrayList<String>();
		
		parseAndSaveXMLLevelsInfos(xml, levels, allRecords);	
		if(levels.size()>0 && allRecords.size()>0){
			LevelInfo lNew = levels.get(0);
			LevelInfo lOld = LevelManager.getLevelInfo(lNew.id_global);
			if(lOld!=null && lOld.version>=lNew.version){
				//the installed version is not older: keep its played state
				lNew.played = lOld.played;}
			DBManager.getInstance().addUpdateLevel(lNew,allRecords.get(0));}
		
		
		return (levels.size()>0 && allRecords.size()>0) ? levels.get(0) : null;}
	
	/**
	 * Only parses into the caller's lists; saving is left to the caller, as downloadNewLevels does
	 * with saveLevels.
	 */
	public static void parseAndSaveXMLLevelsInfosOnUselessLevel(Document xml, ArrayList<LevelInfo> levels, ArrayList<String> allRecords){	
		parseAndSaveXMLLevelsInfos(xml, levels, allRecords);}
	
	
	
	/**
	 * Parses every level element of a group answer into a LevelInfo with its sorted world scores,
	 * and appends it with its raw records string to the caller's lists.
	 */
	public static void parseAndSaveXMLLevelsInfos(Document xml, ArrayList<LevelInfo> levels, ArrayList<String> allRecords){	
		LevelInfo level = null;
		int id_unique,id_global,lastchange,version,total_vote,total_voters,yourscore,highscore,your_rating;
		String author;		    
		Node whNode;
		Element whElement;
		String level_records;
		
		NodeList whNodes, itemNodes;
		itemNodes = xml.getElementsByTagName(XML_LEVEL);
		// Each level element adds one LevelInfo and one records string together, so both lists
		// keep the same length and order.
		for(int i=0, length = itemNodes.getLength(); i<length; i++){
			level = new LevelInfo();
		    Node itemNode = itemNodes.item(i);
		    if (itemNode.getNodeType() == Node.ELEMENT_NODE) {		    	
		    	Element itemElement = (Element) itemNode;	//itemElement is level!
		    	id_unique = 0;
		    	id_global = 0;
		    	// Every numeric field falls back to 0 when its element is missing or not an
		    	// integer, because the exception is swallowed.
		    	try{id_unique = new Integer(Utils.getXMLElementValue(itemElement, XML_ID_UNIQUE));}catch(Exception e){}
		    	try{id_global = new Integer(Utils.getXMLElementValue(itemElement, XML_ID_GLOBAL));}catch(Exception e){}
		    	lastchange = 0;
		    	try{lastchange = new Integer(Utils.getXMLElementValue(itemElement, XML_LAST_CHANGE));}catch(Exception e){}
		    	author = Utils.getXMLElementValue(itemElement, XML_AUTHOR);  
		    	total_vote = 0;
		    	try{total_vote = new Integer(Utils.getXMLElementValue(itemElement, XML_TOTAL_VOTE));}catch(Exception e){}
		    	total_voters = 0;
		    	try{total_voters = new Integer(Utils.getXMLElementValue(itemElement, XML_TOTAL_VOTERS));}catch(Exception e){}
		    	your_rating = 0;
		    	try{your_rating = new Integer(Utils.getXMLElementValue(itemElement, XML_YOUR_RATING));}catch(Exception e){}
		    	version = 0;
		    	try{version = new Integer(Utils.getXMLElementValue(itemElement, XML_VERSION));}catch(Exception e){}
		    	yourscore = 0;
		    	try{yourscore = new Integer(Utils.getXMLElementValue(itemElement, XML_YOUR_SCORE));}catch(Exception e){}
		    	highscore = 0;
		    	try{highscore = new Integer(Utils.getXMLElementValue(itemElement, XML_BESTHIGHSCORE));}catch(Exception e){}
		    	
		    	// getElementsByTagName searches all descendants of the level element, so each
		    	// highscore element under it becomes one world score.
		    	whNodes = itemElement.getElementsByTagName(XML_HIGHSCORE);
		    	ArrayList<WorldHighScore> whList = new ArrayList<WorldHighScore>();
		    	int score;
		    	String username;
		    	
		    	for(int j=0; j<whNodes.getLength(); j++){
		    		whNode = whNodes.item(j);
		    		if (whNode.getNodeType() == Node.ELEMENT_NODE) {
		    			whElement = (Element) whNode;
		    			score = 0;
		    			try{score = new Integer(Utils.getXMLElementValue(whElement, XML_HIGHSCORE_SCORE));}catch(Exception e){}
		    			username = Utils.getXMLElementValue(whElement, XML_HIGHSCORE_USERNAME);
		    			WorldHighScore wh = new WorldHighScore();
		    			wh.score = score;
		    			wh.username = username;
		    			whList.add(wh);}}
		    	
		    	WorldHighScore[] wh = new WorldHighScore[whList.size()];
		    	for(int j=0; j<wh.length; j++)
		    		wh[j] = whList.get(j);
		    	
		    	// Sorts the world scores in descending order and assigns ranks; orderScore needs a
		    	// non-empty array.
		    	if(wh!=null&&wh.length>0)orderScore(wh);
		    	
		    	// The records element is kept as a raw string and paired by index with this level
		    	// for the database insert.
		    	level_records = Utils.getXMLElementValue(itemElement, XML_RECORDS);
		  
	    	
		    	//then create all the elements
		    	level.author = author;
		    	// Average rating scaled by 20, e.g. 45 total votes from 10 voters gives 4.5*20 =
		    	// 90. With 0 votes and 0 voters, the float division gives NaN and the cast yields
		    	// 0.
		    	level.avgRating = (int)(((float)total_vote/total_voters)*20.0F);
		    	level.worldScores = new WorldHighScore[0];
		    	level.highscore = highscore;
		    	level.worldScores = new WorldHighScore[wh.length];
		    	
		    	// When scores exist, the top one, wh[0] after sorting, is used if besthighscore
		    	// was missing or not positive.
		    	if(wh.length>0){
			    	if(highscore<=0)	//no best highscore sent: use the top world score
			    		level.highscore = wh[0].score;
			    	level.worldScores = wh;}
		    	
		    	level.id_global = id_global;
		    	level.id_unique = id_unique;
		    	level.totNumRaters = total_voters;
		    	level.yourRating = your_rating;
		    	level.yourscore = yourscore;
		    	// A yourscore of 0, including a missing one, marks the level as not played.
		    	if(level.yourscore==0)level.played = LevelInfo.NOT_PLAYED_YET;
		    	else level.played = LevelInfo.PLAYED;
		    	
		    	level.version = version;
		    	
		    	level.lastChange = Utils.getLocalTimestamp(lastchange);
		    		    		    		    	
		    	levels.add(level);
		    	allRecords.add(level_records);
		    }
		}
	}

		

	/**
	 * Sorts in place by descending score with a quadratic exchange sort, then assigns competition
	 * ranks: scores 90, 90 and 70 get positions 1, 1 and 3. The array must be non-empty, since
	 * wh[0] is written unconditionally.
	 */
	public static void orderScore(WorldHighScore[] wh){
		for(int j=0; j<wh.length; j++){
			for(int i=j; i<wh.length; i++){
				if(wh[j].score<wh[i].score){
					WorldHighScore temp = wh[j];
					wh[j] = wh[i];
					wh[i] = temp;}
			}
		}
		
		wh[0].pos  = 1;
		for(int i=1; i<wh.length; i++){	//equal scores share the same position
			if(wh[i].score==wh[i-1].score)wh[i].pos = wh[i-1].pos;
			else wh[i].pos = i+1;}}
	
	//-----------------------------------------------------------------
	
	public static void saveAndDecideLevelToDownload(LevelToDownload[] levels,boolean justGetNewLevels,
			ArrayList<LevelToDownload> oldAndChanged, ArrayList<LevelToDownload> forcedDownload,
			ArrayList<LevelToDownload> newVersions){
		
		// Levels with no local info, or with an id_global that is not positive, go into
		// forcedDownload. Installed levels with a higher server version go into newVersions.
		// Installed levels whose author, highscore, voter count or average rating differ, or whose
		// server yourscore is higher, go into oldAndChanged. The stop flag ends the scan early and
		// leaves later levels unsorted.
		String yourNick = UserProfile.getUsername();
		if(yourNick==null)yourNick = "";
		for(int i=0; i<levels.length && !downloadToStop; i++){
			int id_global = levels[i].id_global;
			int version = levels[i].version;
			LevelInfo levelTemp = LevelManager.getLevelInfo(id_global);
			if(levelTemp==null || levelTemp.id_global<=0){
				forcedDownload.add(levels[i]);}
			else{
				
				//it exists: a newer version has to be downloaded
				if(version>levelTemp.version){
					// A newer version does not skip the info check below, so the same level may
					// also go into oldAndChanged.
					newVersions.add(levels[i]);
					}
				//compare the stored info with the server's and mark the level if something changed
				try{
					// Computed the same way as avgRating in parseAndSaveXMLLevelsInfos, so
					// unchanged ratings compare equal.
					int avgRating = (int)(((float)levels[i].totRating/levels[i].totVoters)*20.0F);
					boolean changedSomething = false;
					// A null stored author makes equals throw; the catch then skips adding the
					// level to oldAndChanged, while any newVersions entry made above remains.
					if(levelTemp.author.equals(levels[i].author)==false || 
							levelTemp.highscore!=levels[i].highscore ||
							levelTemp.totNumRaters!=levels[i].totVoters ||
							levelTemp.avgRating!=avgRating ||
							levelTemp.yourscore<levels[i].yourscore){
						changedSomething = true;
					}
					if(changedSomething)
						oldAndChanged.add(levels[i]);
					
					if(levels[i].author.equals(yourNick)){
						//nothing to do yet for the user's own levels
					}
				}catch(Exception e){e.printStackTrace();}
			}
			
			String msg = context.getResources().getString(R.string.Network_Synch_Wait);
			msg+="\n";
			msg+=context.getResources().getString(R.string.Network_Synch_Elaborating);
			// Shows i before this level is counted, so the text runs from 0/n up to n-1/n.
			msg+=" "+i+"/"+levels.length;
			msg+="\n";
			msg+="\n";
			msg+=context.getResources().getString(R.string.Network_Synch_ToStopDownload);
			msg+="\n";
			LevelMenu.progressMessage=msg;
			Game.sendEmptyMessage(LevelMenu.writeProgressMessage);
		}
		
		
		//extract the LevelToDownload[] to be sorted
		LevelToDownload[] newL;
		// Copies forcedDownload into an array and sorts it into ascending id_global with an
		// exchange sort, e.g. 7, 3, 5 become 3, 5, 7. The list is then refilled in that order, so
		// missing levels are fetched lowest id first.
		newL = new LevelToDownload[forcedDownload.size()];
		for(int i=0; i<newL.length; i++)
			newL[i] = forcedDownload.get(i);
		
	
		//sort by id_global
		for(int j=0; j<newL.length; j++){
			for(int i=j; i<newL.length; i++){
				if(newL[j].id_global>newL[i].id_global){
					LevelToDownload temp = newL[j];
					newL[j] = newL[i];
					newL[i] = temp;
				}
			}
		}
		
		//reinsert
		forcedDownload.clear();
		for(int i=0; i<newL.length; i++)
			forcedDownload.add(newL[i]);
		
	
	}
	
	
	/**
	 * Returns a new array with levels that are not installed or have a higher server version
	 * first, then all others, each group in ascending id_global. For example, ids 5 (not
	 * installed), 2 (same version) and 3 (newer) give 3, 5, 2. Unlike
	 * saveAndDecideLevelToDownload, only a null LevelInfo counts as not installed here.
	 */
	public static LevelToDownload[] reOrderLevelToDownload(LevelToDownload[] levels){
		
		ArrayList<LevelToDownload> highPriorityLevels = new ArrayList<LevelToDownload>();
		ArrayList<LevelToDownload> lowPriorityLevels =  new ArrayList<LevelToDownload>();
		
		//missing levels and new versions first, the rest after
		int id_global;
		for(int i=0; i<levels.length; i++){
			id_global = levels[i].id_global;
			int version = levels[i].version;
			LevelInfo levelTemp = LevelManager.getLevelInfo(id_global);	
			if(levelTemp==null)highPriorityLevels.add(levels[i]);
			else{
				if(version>levelTemp.version)
					highPriorityLevels.add(levels[i]);
				else lowPriorityLevels.add(levels[i]);}
		}
		
		LevelToDownload[] newL;
		newL = new LevelToDownload[highPriorityLevels.size()];
		for(int i=0; i<newL.length; i++)
			newL[i] = highPriorityLevels.get(i);
		
	
		//sort by id_global
		for(int j=0; j<newL.length; j++){
			for(int i=j; i<newL.length; i++){
				if(newL[j].id_global>newL[i].id_global){
					LevelToDownload temp = newL[j];
					newL[j] = newL[i];
					newL[i] = temp;
				}
			}
		}
		
		LevelToDownload[] oldL;
		oldL = new LevelToDownload[lowPriorityLevels.size()];
		for(int i=0; i<oldL.length; i++)
			oldL[i] = lowPriorityLevels.get(i);
		
	
		//sort by id_global
		for(int j=0; j<oldL.length; j++){
			for(int i=j; i<oldL.length; i++){
				if(oldL[j].id_global>oldL[i].id_global){
					LevelToDownload temp = oldL[j];
					oldL[j] = oldL[i];
					oldL[i] = temp;}}}
		
		
		LevelToDownload[] levelsTemp;
		// The result has the same length as the input, since every level goes into exactly one of
		// the two groups.
		levelsTemp = new LevelToDownload[oldL.length+newL.length];
		for(int i=0; i<newL.length; i++)
			levelsTemp[i] = newL[i];
		int count = newL.length;
		for(int i=0; i<oldL.length; i++){
			levelsTemp[count] = oldL[i];
			count++;
		}
		
		return levelsTemp;
	}


	
}
