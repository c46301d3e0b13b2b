package amep.games.angryfrogs.menu.reviewer;

/**
 * A level downloaded for review: its row of the DB and its last saved, last accepted and to
 * evaluate versions (null when there is none).
 */
public class ReviewerLevelInfo {

	public int id_global, id_unique;
	public String label;
	public String reviewerMsg;
	public String author;

	public ReviewerVersion lastSavedVersion, lastAcceptedVersion, toEvaluateVersion;
}
