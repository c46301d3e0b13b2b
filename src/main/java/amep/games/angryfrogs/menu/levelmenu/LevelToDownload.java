/*
 * Holds one level's data received as strings, turning each numeric field into an int; a field
 * whose string cannot be parsed keeps its default of 0.
 */
package amep.games.angryfrogs.menu.levelmenu;

/**
 * Level class that is used to upgrade levels that have been modified (new star score or
 * new rating). 
 */
public class LevelToDownload
{
	public int id_unique;
	public int id_global, version, totVoters, totRating, highscore, yourscore;
	public int lastChange;
	public String author;
	
	public LevelToDownload(String uniqueId, String id_global, String version, String author, String totVoters, 
			String totRating, String highscore, String yourscore)
	{
		// Each field is parsed in its own try block, so a null or non-numeric value such as "abc"
		// leaves only that field at 0 while the rest still parse; lastChange is never set here.
		try {
			id_unique = new Integer(uniqueId);
		} catch (Exception e) { }
		try {
			this.id_global = new Integer(id_global);
		} catch (Exception e) { }
		try {
			this.version = new Integer(version);
		} catch (Exception e) { }
		try {
			this.totVoters = new Integer(totVoters);
		} catch (Exception e) { }
		try {
			this.totRating = new Integer(totRating);
		} catch (Exception e) { }
		try {
			this.highscore = new Integer(highscore);
		} catch (Exception e) { }
		try {
			this.yourscore = new Integer(yourscore);
		} catch (Exception e) { }
		this.author = author;
	}
}
