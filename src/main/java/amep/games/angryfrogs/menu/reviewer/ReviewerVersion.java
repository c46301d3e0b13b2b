package amep.games.angryfrogs.menu.reviewer;

/**
 * One version of a level to review; its records are kept apart by the DB.
 */
public class ReviewerVersion {

	// when the version was made
	public long timestamp;
	public int versionNumber;
}
