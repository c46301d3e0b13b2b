package amep.games.angryfrogs;

/**
 * Values shared by the world and the menus. The image ids are identifiers of the FixImages that
 * TextureManager.initialize defines: walls and targets lie on walls_targets, explosions, clouds
 * and digits on expl_num_clouds, the themes on background_00N.
 */
public class Constants {

	// walls_targets, rows 0 and 1: ice. Each shape has three cells in a row: undamaged, little
	// damage, medium damage.
	public static final int ice_circle = 78, ice_circle_little_damage = 79, ice_circle_medium_damage = 80;
	public static final int ice_square_hor = 88, ice_square_hor_little_damage = 89, ice_square_hor_medium_damage = 90;
	public static final int ice_square_vert = 82, ice_square_vert_little_damage = 83, ice_square_vert_medium_damage = 84;
	public static final int ice_triangle = 85, ice_triangle_little_damage = 86, ice_triangle_medium_damage = 87;

	// rows 2 and 3: wood
	public static final int wood_square_hor = 148, wood_square_hor_little_damage = 149, wood_square_hor_medium_damage = 150;
	public static final int wood_square_vert = 157, wood_square_vert_little_damage = 158, wood_square_vert_medium_damage = 159;
	public static final int wood_circle = 151, wood_circle_little_damage = 152, wood_circle_medium_damage = 153;
	public static final int wood_triangle = 154, wood_triangle_little_damage = 155, wood_triangle_medium_damage = 156;

	// rows 4 and 5: stone
	public static final int stone_square_hor = 166, stone_square_hor_little_damage = 167, stone_square_hor_medium_damage = 168;
	public static final int stone_square_vert = 176, stone_square_vert_little_damage = 177, stone_square_vert_medium_damage = 178;
	public static final int stone_circle = 170, stone_circle_little_damage = 171, stone_circle_medium_damage = 172;
	public static final int stone_triangle = 173, stone_triangle_little_damage = 174, stone_triangle_medium_damage = 175;

	// columns 6 and 7: the targets, three cells each from undamaged to heavy damage
	public static final int green_target_normal = 141, green_target_medium = 140, green_target_heavy = 139;
	public static final int red_target_normal = 11, red_target_medium = 10, red_target_heavy = 9;
	public static final int black_target_normal = 77, black_target_medium = 76, black_target_heavy = 75;

	// row 6 and 7: TNT and the pieces a broken wall flies apart in
	public static final int tnt = 161;
	public static final int wood_explosion = 160, ice_explosion = 162, stone_explosion = 163;

	// expl_num_clouds: the frames of a blast, the two clouds and the digits of the scores
	public static final int explosion_01 = 12, explosion_02 = 13, explosion_03 = 14, explosion_04 = 15,
		explosion_05 = 16, explosion_06 = 17, explosion_07 = 18;
	public static final int cloud = 81, cloud_expl = 169;
	public static final int number_0 = 127, number_1 = 128, number_2 = 129, number_3 = 130, number_4 = 131,
		number_5 = 132, number_6 = 133, number_7 = 134, number_8 = 135, number_9 = 136;

	// fionda_bullets_left: the two arms of the slingshot and the bullet it shoots
	public static final int fionda_left = 1, fionda_right = 2, bullet_normal = 3;

	// object_modifier: the point of a dotted line
	public static final int line_point = 33;

	// the two halves of each theme
	public static final int background_1_left = 179, background_1_right = 180;
	public static final int background_2_left = 181, background_2_right = 182;
	public static final int background_3_left = 183, background_3_right = 184;

	// Draw order: RenderScheduler draws the lower priorities first. 0 is the background.
	public static final int PRIORITY_WALLS_TARGETS_GROUNDS = 1;
	public static final int PRIORITY_CLOUDS_EFFECT_WORLD_OBJECT = 2;
	public static final int PRIORITY_CLOUDS_SCORE_DRAWERS = 3;

	// Densities of the bodies (kg per square meter of the physics)
	public static final float WEIGHT_WALL_ICE = 0.8f;
	public static final float WEIGHT_WALL_WOOD = 1.0f;
	public static final float WEIGHT_WALL_STONE = 2.5f;
	public static final float WEIGHT_WALL_TNT = 1.0f;
	public static final float WEIGHT_TARGET_NORMAL = 0.8f;
	public static final float WEIGHT_TARGET_MEDIUM = 1.0f;
	public static final float WEIGHT_TARGET_HEAVY = 1.5f;

	// The impulse (N*s) at the center of the blast of an 80 wide TNT
	public static final float EXPLOSION_POWER_TNT_WIDTH_80 = 60f;

	// The tiles of the level groups in the level menu, taken in turn
	public static final int[] groupButtonsId = {
		R.drawable.my_button_level_0_star,
		R.drawable.my_button_level_1_star,
		R.drawable.my_button_level_2_star,
		R.drawable.my_button_level_3_star,
		R.drawable.my_button_level_4_star,
		R.drawable.my_button_level_5_star,
	};
}
