package amep.games.angryfrogs.menu.reviewer;

import amep.games.angryfrogs.database.DBManager;

/**
 * The levels downloaded for review, as the DB holds them.
 */
public class ReviewerLevelManager {

	public static ReviewerLevelInfo[] levels = new ReviewerLevelInfo[0];

	public static void initialize() {
		levels = DBManager.getInstance().getAllReviewerLevels();
	}
}
