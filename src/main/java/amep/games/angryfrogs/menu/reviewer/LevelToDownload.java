/*
 * Pairs a level's unique id with a last-change value, built either from ints or from strings.
 */
package amep.games.angryfrogs.menu.reviewer;

class LevelToDownload {
	public int id_unique;
	public int lastChange;
	
	public LevelToDownload(int id_unique, int lastSynch)
	{
		this.id_unique = id_unique;
		this.lastChange = lastSynch;
	}
	
	public LevelToDownload(String id_unique, String lastSynch)
	{
		// A string that fails to parse prints its stack trace and leaves that field at 0.
		try {
			this.id_unique = new Integer(id_unique);
		} catch (Exception e) { e.printStackTrace();}
		try {
			this.lastChange = new Integer(lastSynch);
		} catch (Exception e) { e.printStackTrace();}
	}
	
	
}
