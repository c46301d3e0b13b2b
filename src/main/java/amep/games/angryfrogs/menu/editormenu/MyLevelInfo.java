package amep.games.angryfrogs.menu.editormenu;

/**
 * A level made with the editor: its row of the DB and its last saved, uploaded and accepted
 * versions (null when there is none).
 */
public class MyLevelInfo {

	public int id_internal, id_global, id_unique;
	public String label;
	public String reviewerMsg;
	public int versionCounter;
	public int levelStatus;
	public String statusDescription;

	public MyLevelVersion lastSavedVersion, lastUploadedVersion, lastAcceptedVersion;

	/**
	 * Status 4 is given by DBManager to a level whose row was changed outside the game, status 5
	 * marks a level to delete.
	 */
	private static final String[] STATUS_DESCRIPTIONS = 
		{"Saved", "Uploaded", "Accepted", "Rejected", "Manipulated", "Deleted"};

	public static String getStatusDescription(int levelStatus) {
		if (levelStatus < 0 || levelStatus >= STATUS_DESCRIPTIONS.length)
			return "";
		return STATUS_DESCRIPTIONS[levelStatus];
	}
}
