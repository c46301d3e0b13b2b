package amep.games.angryfrogs;

import amep.games.angryfrogs.database.DB;

/**
 * The bullet tips: one value per tip, loaded from and saved to the DB by DBManager.
 */
public class BulletTip {

	public static int[] tips = new int[DB.BULLET_TIP_NUM];

	public static int getTip(int i) {
		return tips[i];
	}
}
