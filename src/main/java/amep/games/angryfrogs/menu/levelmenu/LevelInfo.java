package amep.games.angryfrogs.menu.levelmenu;

import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.level.record.RecordLevel;

/**
 * Each object of this class represent a single level of the game. It contains all the information
 * associated with a specific level (include the user's stars and the top-scoreboard).
 */
public class LevelInfo
{
	//Static values
	//Max length of the top highscore list
	public static int TOP_HIGHSCORE_NUMBER = 10;
	
	//A level has a Local and GLOBAL identification number. Local id is unique on the DB, while
	//Global id is unique on the online level list.
	public int id_global, id_unique;
	//Last rating sent to the network.
	public int yourRatingLastUploaded;
	//Author
	public String author;
	//Average rating 
	public int avgRating, totNumRaters, played;
	//World highest score
	public WorldHighScore[] worldScores;
	//User highest score
	public int yourscore;
	//User rating. GLOBAL
	public int yourRating;
	//If this values is positive, that means that the DB has changed (toUpload levels)
	//from the last synch.
	public int toUpload;
	//Last change version
	public int version;
	//Last change date
	public long lastChange;
	
	//Database attribute, linked to the user profile
	private static DBManager db = DBManager.getInstance();
	
	public int highscore;
	
	//Enum values
	public static int NOT_PLAYED_YET = 0;
	public static int PLAYED = 1;
	
	
	
	public LevelInfo(int id_global, int id_unique, String author, int avgRating, int totNumRaters, 
			WorldHighScore[] worldScores, int yourRating, int yourRatingLastUploaded, int highscore, int yourscore,
			int toUpload, int version, long lastChange, int played)
	{
		this.id_global = id_global;
		this.id_unique = id_unique;
		this.author = author;
		this.avgRating = avgRating;
		this.totNumRaters = totNumRaters;
		// A null array becomes an empty one, so callers can loop without a null check.
		if (worldScores != null)
			this.worldScores = worldScores;
		else
			this.worldScores = new WorldHighScore[0];
		this.yourRating = yourRating;
		this.yourRatingLastUploaded = yourRatingLastUploaded;
		this.highscore = highscore;
		this.yourscore = yourscore;
		this.toUpload = toUpload;
		this.version= version;
		this.lastChange = lastChange;
		this.played = played;
	}
	
	public LevelInfo()
	{
		// Ten placeholder entries with empty usernames and score 0.
		worldScores = new WorldHighScore[TOP_HIGHSCORE_NUMBER];
		for (int i = 0; i < worldScores.length; i++)
			worldScores[i] = new WorldHighScore();
		yourRating = 0;
		
	}
	
	//Getter and Setter
	
	public int getYourRating() { return yourRating; }
	public void setYourRating(int yourRating) {
		this.yourRating = yourRating;
		// Same as scores: marks the level for upload and saves it at once.
		toUpload++;
		db.updateLevel(this,null, false);
	}
	
	/** Returns the user's absolute score of the level. */
	public int getYourscore() { return yourscore; }
	public float getScoreStars() { 
		// Score as a fraction of the level's highscore, scaled to five stars: a score of 700
		// against 1000 gives a rate of 3.5. A highscore of 0 with a positive score gives Infinity,
		// which counts as five full stars.
		float rate = (float)getYourscore()/highscore*5f;
		return getScoreStars(rate);
	}
	
	/**
	 * Turns a rate from 0 to 5 into stars. Each of the five stars is full, empty, or rounded to
	 * the nearest quarter. For example, 2.6 gives 1 + 1 + 0.5 = 2.5, because the third star's 0.6
	 * × 4 = 2.4 rounds to index 2.
	 */
	public static float getScoreStars(float rate)
	{
		float finalStars = 0f;
		float[] val = new float[] {0f,0.25f,0.5f,0.75f,1f};
		for (int i = 0; i < 5; i++) {
			float value;
			if (rate >= i+1)
				value = 1f;
			else if (rate <= i)
				value = 0f;
			else {
				value = rate-i;
				int index = Math.round(4f*value);
				if (index >= val.length) index--;
				value = val[index];
			}
			finalStars += value;
		}
		return finalStars;
	}
	
	public void setYourscore(int yourscore) {
		int maxScore = getMaxScore();
		
		//Cap the score to the maximum reachable one
		if (yourscore > maxScore && maxScore > 1000) {
			yourscore = maxScore;
		}
		
			
		// A score that is not higher is ignored. The one exception is when the stored score is
		// above the cap, which lowers the stored score to the cap.
		if (this.yourscore >= yourscore) {
			
			if (this.yourscore > maxScore && maxScore > 1000) {
				//Put at maximum score 
				yourscore = maxScore;
			} else
				return;
		}
		this.yourscore = yourscore;
		// Every change raises toUpload and writes to the DB straight away, so the next synch sends
		// it.
		toUpload++;
		db.updateLevel(this, null, false);
		
	}
	
	public String getLevelRecords() 
	{ 
		return db.getLevelRecords(this);
	}
	
	public int getMaxScore() {
		// Reads the level records from the DB on every call.
		return RecordLevel.getMaxScoreLevel(getLevelRecords());
	}
}
