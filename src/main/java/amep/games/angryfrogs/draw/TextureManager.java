/*
 * Builds the game's table of atlas sub-images and moves their textures into and out of an OpenGL
 * ES 1.x context. initialize sets the HUD bullet icon sizes and wraps the two bullet drawable
 * tables in BulletForHud arrays. It also fills shortTermImages with FixImage entries cut from a
 * few Texture objects, each handed to many entries, and sizes superGrid to the entry count.
 * loadAllTextures needs initialize first: it deletes what is on the GPU, rebuilds superGrid, then
 * uploads each unloaded texture through loadTexture while every entry writes its geometry into the
 * grid. createImage, resetImage and getImageFromIdentifier size MyImage objects from entries found
 * by identifier, and the createBitmaps overloads decode and rescale drawables through the one
 * shared sBitmapOptions.
 */
package amep.games.angryfrogs.draw;

import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.OpenGLConfig;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.surface.Grid;
import amep.games.angryfrogs.util.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.util.Log;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Every member that the class itself reads or writes is static, so the whole game shares one entry
 * table, one grid, one options object and one scratch array.
 */
public class TextureManager {

    /**
     * Passed as the first argument to both Grid constructions here, in initialize and in
     * loadAllTextures, so changing it changes every superGrid this class builds.
     */
    public static final int TILE_PER_ROW = 2;
    public static final int INDEX_PER_TILE = 6;

    /**
     * Pixel size for the small HUD bullet icons. It is set only by initialize from the screen
     * height ratio and stays 0 until initialize has run.
     */
    public static int bulletIds_big_dim;
    /**
     * Pixel size for the big bullet icons, computed in initialize with twice the base of the small
     * size. It is 0 before initialize.
     */
    public static int bulletIds_small_dim;

    /**
     * Wraps each small HUD drawable in a BulletForHud, passing the drawable and its array index.
     * bfh therefore has one entry per bulletIds_small element (13), in the same order, and a
     * second call replaces the whole array with new objects.
     */
    public static void initializeSmallBulletsHud(){
        bfh = new BulletForHud[bulletIds_small.length];
        for (int i = 0; i < bfh.length; i++){
            bfh[i] = new BulletForHud(bulletIds_small[i], i);
        }
    }

    /**
     * Same as initializeSmallBulletsHud, but over bulletIds_big into bfm. The two arrays line up
     * by index because both source tables list 13 drawables whose names follow the same order.
     */
    public static void initializeBigBulletsHud(){
        bfm = new BulletForHud[bulletIds_big.length];
        for (int i = 0; i < bfm.length; i++){
            bfm[i] = new BulletForHud(bulletIds_big[i], i);
        }
    }

    /**
     * Built by initializeSmallBulletsHud and null until then, so getBitmapHUDFromBulletType must
     * not run before initialize.
     */
    public static BulletForHud bfh[];
    /**
     * Built by initializeBigBulletsHud and read by getBitmapMenuFromBulletType. It is null before
     * initialize.
     */
    public static BulletForHud bfm[];

    /**
     * Small HUD drawables. An element's position here is the index handed to its BulletForHud, so
     * reordering or inserting entries changes which index each drawable is paired with.
     */
    public static int[] bulletIds_small = {
            R.drawable.normal_bullet_01_hud_small,
            R.drawable.speed_bullet_01_hud_small,
            R.drawable.manual_bomb_bullet_01_hud_small,
            R.drawable.multiplying_bullet_01_hud_small,
            R.drawable.enlarge_bullet_01_hud_small,
            R.drawable.contact_bomb_bullet_01_hud_small,
            R.drawable.arrow_bullet_01_hud_small,
            R.drawable.granade_bullet_01_hud_small,
            R.drawable.mult_speed_bullet_01_hud_small,
            R.drawable.mult_manual_bullet_01_hud_small,
            R.drawable.mult_arrow_bullet_01_hud_small,
            R.drawable.granade_manual_bullet_01_hud_small,
            R.drawable.granade_arrow_bullet_01_hud_small,
    };

    /**
     * Big counterparts of bulletIds_small, in the same order and also 13 entries long. Keep both
     * tables in step when adding a bullet kind.
     */
    public static int[] bulletIds_big = {
            R.drawable.normal_bullet_01_hud_big,
            R.drawable.speed_bullet_01_hud_big,
            R.drawable.manual_bomb_bullet_01_hud_big,
            R.drawable.multiplying_bullet_01_hud_big,
            R.drawable.enlarge_bullet_01_hud_big,
            R.drawable.contact_bomb_bullet_01_hud_big,
            R.drawable.arrow_bullet_01_hud_big,
            R.drawable.granade_bullet_01_hud_big,
            R.drawable.mult_speed_bullet_01_hud_big,
            R.drawable.mult_manual_bullet_01_hud_big,
            R.drawable.mult_arrow_bullet_01_hud_big,
            R.drawable.granade_manual_bullet_01_hud_big,
            R.drawable.granade_arrow_bullet_01_hud_big
    };

    /**
     * Three background preview drawables, one per background texture that initialize loads.
     */
    public static int[] backChooserIds = {
            R.drawable.background_001_preview,
            R.drawable.background_002_preview,
            R.drawable.background_003_preview,
    };

    /**
     * Holds one number per entry of backChooserIds, in the same order (1, 2, 3). Add a value here
     * whenever a preview is added there.
     */
    public static int[] backChooserThemes = {
            1,2,3
    };

	/**
	 * Turns off density scaling in sBitmapOptions, so BitmapFactory decodes a drawable at its
	 * stored pixel size rather than resizing it for the screen density. The options object is
	 * shared, so this holds for every later decode that passes it until resetBitmapTextureOption
	 * runs.
	 */
	public static void setBitmapTextureOption(){
        sBitmapOptions.inScaled = false;
    }

    /**
     * Restores the BitmapFactory default of density scaling. loadAllTextures calls it after its
     * upload loop, so decodes outside that loop scale as usual.
     */
    public static void resetBitmapTextureOption(){
        sBitmapOptions.inScaled = true;
    }

    /**
     * Must run before loadAllTextures, createImage, getImageFromIdentifier and the bullet lookups.
     * It fills bfh, bfm, shortTermImages and superGrid and sets the decode pixel format, and
     * calling it again rebuilds all of them from scratch.
     */
    public static void initialize(){

        // The casts truncate. With SCREEN_RATIO_HEIGHT 1.33, 25 × 1.33 × 1.5 = 49.875 gives 49,
        // and 50 × 1.33 × 1.5 = 99.75 gives 99; a ratio of 2 gives exactly 75 and 150.
        bulletIds_small_dim = (int) (25f * ScreenInfo.SCREEN_RATIO_HEIGHT * 1.5f);
        bulletIds_big_dim = (int) (50f * ScreenInfo.SCREEN_RATIO_HEIGHT * 1.5f);

        // The drawable tables these read are static initializers, so they already exist when
        // initialize is first called.
        initializeSmallBulletsHud();
        initializeBigBulletsHud();

        // Four ints, the x, y, width and height layout of an OES crop rectangle.
        mCropWorkspace = new int[4];

        // Preferred pixel format for every later decode through sBitmapOptions. It is set here so
        // that it already applies on the first loadAllTextures.
        sBitmapOptions.inPreferredConfig =  OpenGLConfig.VALUE_BITMAP_RESOLUTION;

        // Selects the atlas layout; only the full-size layout (0) is used
        int TEXTURE_TYPE = 0;
        // Entries are collected in order, and their position in this list becomes their index in
        // shortTermImages.
        ArrayList<FixImage> shortTerm = new ArrayList<FixImage>();
        // Full-size layout: two 512×512 bullet sheets, a 1024×1024 walls_targets sheet, a 512×256
        // expl_num_clouds sheet, a 64×256 object_modifier sheet and three 512×256 backgrounds.
        if (TEXTURE_TYPE == 0) {

            // Each Texture is created once and passed to many entries. loadTexture decodes a
            // texture's resource at its width and height fields and uploads it only while its
            // loaded flag is false, so entries whose texture field holds the same object share one
            // GL texture name.
            Texture fionda_bullets_left = new Texture(R.drawable.fionda_bullets_left, 512f, 512f);
            Texture fionda_bullets_right = new Texture(R.drawable.fionda_bullets_right, 512f, 512f);
            Texture walls_targets = new Texture(R.drawable.walls_targets, 1024f, 1024f);
            Texture expl_num_clouds = new Texture(R.drawable.expl_num_clouds, 512f, 256f);
            Texture object_modifier = new Texture(R.drawable.object_modifier, 64f, 256f);

            Texture background_001 = new Texture(R.drawable.background_001, 512f, 256f);
            Texture background_002 = new Texture(R.drawable.background_002, 512f, 256f);
            Texture background_003 = new Texture(R.drawable.background_003, 512f, 256f);

            // In this layout the leading numbers run from 1 to 184 in list order, without gaps.
            // Each pair uses identical numbers on the left and right sheets, so the two sheets
            // share one cell layout.
            shortTerm.add(new FixImage(1, fionda_bullets_left, 320, 448, 64, 64));
            shortTerm.add(new FixImage(2, fionda_bullets_right, 320, 448, 64, 64));

            // Three neighbouring 64-pixel cells, stepping x by 0, 64 and 128 along y 320. Entries
            // 6–8 repeat the same cells on the right sheet.
            shortTerm.add(new FixImage(3, fionda_bullets_left, 0, 320, 64, 64));
            shortTerm.add(new FixImage(4, fionda_bullets_left, 64, 320, 64, 64));
            shortTerm.add(new FixImage(5, fionda_bullets_left, 128, 320, 64, 64));

            shortTerm.add(new FixImage(6, fionda_bullets_right, 0, 320, 64, 64));
            shortTerm.add(new FixImage(7, fionda_bullets_right, 64, 320, 64, 64));
            shortTerm.add(new FixImage(8, fionda_bullets_right, 128, 320, 64, 64));

            // x 769 with width 127 ends at 896, where entry 10 begins. Entry 11 starts at 768
            // instead, so this cell omits the column at x 768.
            shortTerm.add(new FixImage(9, walls_targets, 769, 384, 127, 128));
            shortTerm.add(new FixImage(10, walls_targets, 896, 256, 128, 128));
            shortTerm.add(new FixImage(11, walls_targets, 768, 256, 128, 128));

            // Seven 64-pixel cells on expl_num_clouds: four across y 0, then three across y 64.
            shortTerm.add(new FixImage(12, expl_num_clouds, 0, 0, 64, 64));
            shortTerm.add(new FixImage(13, expl_num_clouds, 64, 0, 64, 64));
            shortTerm.add(new FixImage(14, expl_num_clouds, 128, 0, 64, 64));
            shortTerm.add(new FixImage(15, expl_num_clouds, 192, 0, 64, 64));
            shortTerm.add(new FixImage(16, expl_num_clouds, 0, 64, 64, 64));
            shortTerm.add(new FixImage(17, expl_num_clouds, 64, 64, 64, 64));
            shortTerm.add(new FixImage(18, expl_num_clouds, 128, 64, 64, 64));

            // Entries 19–24 continue row 320 of both bullet sheets at x 192, 256 and 320. With
            // entries 3–8 they fill that row from x 0 to 384.
            shortTerm.add(new FixImage(19, fionda_bullets_left, 192, 320, 64, 64));
            shortTerm.add(new FixImage(20, fionda_bullets_left, 256, 320, 64, 64));
            shortTerm.add(new FixImage(21, fionda_bullets_left, 320, 320, 64, 64));

            shortTerm.add(new FixImage(22, fionda_bullets_right, 192, 320, 64, 64));
            shortTerm.add(new FixImage(23, fionda_bullets_right, 256, 320, 64, 64));
            shortTerm.add(new FixImage(24, fionda_bullets_right, 320, 320, 64, 64));

            // object_modifier is 64 wide, so its 32-pixel cells form two columns. Entries 25–30
            // walk up the first column from y 160 to y 0.
            shortTerm.add(new FixImage(25, object_modifier, 0, 160, 32, 32));
            shortTerm.add(new FixImage(26, object_modifier, 0, 128, 32, 32));
            shortTerm.add(new FixImage(27, object_modifier, 0, 96, 32, 32));
            shortTerm.add(new FixImage(28, object_modifier, 0, 64, 32, 32));
            shortTerm.add(new FixImage(29, object_modifier, 0, 32, 32, 32));
            shortTerm.add(new FixImage(30, object_modifier, 0, 0, 32, 32));
            // The second column (x 32) supplies only y 32 and y 0. Entries 33 and 34 then take the
            // bottom two cells of the first column, at y 224 and 192.
            shortTerm.add(new FixImage(31, object_modifier, 32, 32, 32, 32));
            shortTerm.add(new FixImage(32, object_modifier, 32, 0, 32, 32));
            shortTerm.add(new FixImage(33, object_modifier, 0, 224, 32, 32));
            shortTerm.add(new FixImage(34, object_modifier, 0, 192, 32, 32));

            // A height of 63.5 from y 384 ends at 447.5, half a pixel short of the row at 448 that
            // entries 41 and 42 use.
            shortTerm.add(new FixImage(35, fionda_bullets_left, 0, 384, 64, 63.5f));
            shortTerm.add(new FixImage(36, fionda_bullets_left, 64, 384, 64, 64));
            shortTerm.add(new FixImage(37, fionda_bullets_left, 128, 384, 64, 64));

            shortTerm.add(new FixImage(38, fionda_bullets_right, 0, 384, 64, 63.5f));
            shortTerm.add(new FixImage(39, fionda_bullets_right, 64, 384, 64, 64));
            shortTerm.add(new FixImage(40, fionda_bullets_right, 128, 384, 64, 64));

            shortTerm.add(new FixImage(41, fionda_bullets_left, 0, 448, 64, 64));
            shortTerm.add(new FixImage(42, fionda_bullets_right, 0, 448, 64, 64));

            // y 385 plus height 127 ends exactly at 512, the bottom edge of the sheet.
            shortTerm.add(new FixImage(43, fionda_bullets_left, 448, 385, 64, 127));
            shortTerm.add(new FixImage(44, fionda_bullets_right, 448, 385, 64, 127));

            // Tall 64×128 cells in the right-hand columns x 384 and x 448. The later pairs start
            // at 128.5 and 256.5 with height 127.5, so they end at 256 and 384, the same
            // boundaries as plain 128-pixel steps.
            shortTerm.add(new FixImage(45, fionda_bullets_left, 384, 0, 64, 128));
            shortTerm.add(new FixImage(46, fionda_bullets_right, 384, 0, 64, 128));

            shortTerm.add(new FixImage(47, fionda_bullets_left, 384, 128.5f, 64, 127.5f));
            shortTerm.add(new FixImage(48, fionda_bullets_right, 384, 128.5f, 64, 127.5f));

            shortTerm.add(new FixImage(49, fionda_bullets_left, 384, 256.5f, 64, 127.5f));
            shortTerm.add(new FixImage(50, fionda_bullets_right, 384, 256.5f, 64, 127.5f));

            shortTerm.add(new FixImage(51, fionda_bullets_left, 448, 0, 64, 128));
            shortTerm.add(new FixImage(52, fionda_bullets_right, 448, 0, 64, 128));

            shortTerm.add(new FixImage(53, fionda_bullets_left, 448, 128.5f, 64, 127.5f));
            shortTerm.add(new FixImage(54, fionda_bullets_right, 448, 128.5f, 64, 127.5f));

            shortTerm.add(new FixImage(55, fionda_bullets_left, 448, 256.5f, 64, 127.5f));
            shortTerm.add(new FixImage(56, fionda_bullets_right, 448, 256.5f, 64, 127.5f));

            // Rows 0 and 64 of the bullet sheets. Entries 57–74 cover columns 0–320 of row 0 and
            // columns 0–128 of row 64, in groups of three left-sheet cells followed by three
            // right-sheet cells.
            shortTerm.add(new FixImage(57, fionda_bullets_left, 0, 0, 64, 64));
            shortTerm.add(new FixImage(58, fionda_bullets_left, 64, 0, 64, 64));
            shortTerm.add(new FixImage(59, fionda_bullets_left, 128, 0, 64, 64));

            shortTerm.add(new FixImage(60, fionda_bullets_right, 0, 0, 64, 64));
            shortTerm.add(new FixImage(61, fionda_bullets_right, 64, 0, 64, 64));
            shortTerm.add(new FixImage(62, fionda_bullets_right, 128, 0, 64, 64));

            shortTerm.add(new FixImage(63, fionda_bullets_left, 192, 0, 64, 64));
            shortTerm.add(new FixImage(64, fionda_bullets_left, 256, 0, 64, 64));
            shortTerm.add(new FixImage(65, fionda_bullets_left, 320, 0, 64, 64));

            shortTerm.add(new FixImage(66, fionda_bullets_right, 192, 0, 64, 64));
            shortTerm.add(new FixImage(67, fionda_bullets_right, 256, 0, 64, 64));
            shortTerm.add(new FixImage(68, fionda_bullets_right, 320, 0, 64, 64));

            shortTerm.add(new FixImage(69, fionda_bullets_left, 0, 64, 64, 64));
            shortTerm.add(new FixImage(70, fionda_bullets_left, 64, 64, 64, 64));
            shortTerm.add(new FixImage(71, fionda_bullets_left, 128, 64, 64, 64));

            shortTerm.add(new FixImage(72, fionda_bullets_right, 0, 64, 64, 64));
            shortTerm.add(new FixImage(73, fionda_bullets_right, 64, 64, 64, 64));
            shortTerm.add(new FixImage(74, fionda_bullets_right, 128, 64, 64, 64));

            // The same three-cell group as entries 9–11, shifted down 256 pixels (769, 896 and 768
            // at y 640, 512 and 512).
            shortTerm.add(new FixImage(75, walls_targets, 769, 640, 127, 128));
            shortTerm.add(new FixImage(76, walls_targets, 896, 512, 128, 128));
            shortTerm.add(new FixImage(77, walls_targets, 768, 512, 128, 128));

            // 126-pixel cells starting at x 1, 129 and 257. Each sits one pixel inside a 128-pixel
            // grid cell and stops one pixel short of the next, e.g. 129 + 126 = 255.
            shortTerm.add(new FixImage(78, walls_targets, 1, 1, 126, 126));
            shortTerm.add(new FixImage(79, walls_targets, 129, 1, 126, 126));
            shortTerm.add(new FixImage(80, walls_targets, 257, 1, 126, 126));

            // Because 2f makes the division floating point, 1/2f is 0.5 and x is 256.5; with width
            // 63 the cell ends at 319.5. Written as 1/2 it would be integer division giving 0,
            // which would move the cell to 256.
            shortTerm.add(new FixImage(81, expl_num_clouds, 256+1/2f, 0, 63, 63));

            // Height 124 from y 130 ends at 254. With entries 88–90 at y 2 (ending at 126),
            // entries 82–90 fill two rows of six cells from x 1 to 767.
            shortTerm.add(new FixImage(82, walls_targets, 1, 130, 126, 124));
            shortTerm.add(new FixImage(83, walls_targets, 129, 130, 126, 124));
            shortTerm.add(new FixImage(84, walls_targets, 257, 130, 126, 124));

            shortTerm.add(new FixImage(85, walls_targets, 385, 130, 126, 124));
            shortTerm.add(new FixImage(86, walls_targets, 513, 130, 126, 124));
            shortTerm.add(new FixImage(87, walls_targets, 641, 130, 126, 124));

            shortTerm.add(new FixImage(88, walls_targets, 385, 2, 126, 124));
            shortTerm.add(new FixImage(89, walls_targets, 513, 2, 126, 124));
            shortTerm.add(new FixImage(90, walls_targets, 641, 2, 126, 124));

            // Entries 91–126 continue the bullet sheets: columns 192–320 of row 64, all columns of
            // rows 128 and 192, and columns 0–128 of row 256. Entries 142–147 later add columns
            // 192–320 of row 256.
            shortTerm.add(new FixImage(91, fionda_bullets_left, 192, 64, 64, 64));
            shortTerm.add(new FixImage(92, fionda_bullets_left, 256, 64, 64, 64));
            shortTerm.add(new FixImage(93, fionda_bullets_left, 320, 64, 64, 64));

            shortTerm.add(new FixImage(94, fionda_bullets_right, 192, 64, 64, 64));
            shortTerm.add(new FixImage(95, fionda_bullets_right, 256, 64, 64, 64));
            shortTerm.add(new FixImage(96, fionda_bullets_right, 320, 64, 64, 64));

            shortTerm.add(new FixImage(97, fionda_bullets_left, 0, 128, 64, 64));
            shortTerm.add(new FixImage(98, fionda_bullets_left, 64, 128, 64, 64));
            shortTerm.add(new FixImage(99, fionda_bullets_left, 128, 128, 64, 64));

            shortTerm.add(new FixImage(100, fionda_bullets_right, 0, 128, 64, 64));
            shortTerm.add(new FixImage(101, fionda_bullets_right, 64, 128, 64, 64));
            shortTerm.add(new FixImage(102, fionda_bullets_right, 128, 128, 64, 64));

            shortTerm.add(new FixImage(103, fionda_bullets_left, 192, 128, 64, 64));
            shortTerm.add(new FixImage(104, fionda_bullets_left, 256, 128, 64, 64));
            shortTerm.add(new FixImage(105, fionda_bullets_left, 320, 128, 64, 64));

            shortTerm.add(new FixImage(106, fionda_bullets_right, 192, 128, 64, 64));
            shortTerm.add(new FixImage(107, fionda_bullets_right, 256, 128, 64, 64));
            shortTerm.add(new FixImage(108, fionda_bullets_right, 320, 128, 64, 64));

            shortTerm.add(new FixImage(109, fionda_bullets_left, 0, 192, 64, 64));
            shortTerm.add(new FixImage(110, fionda_bullets_left, 64, 192, 64, 64));
            shortTerm.add(new FixImage(111, fionda_bullets_left, 128, 192, 64, 64));

            shortTerm.add(new FixImage(112, fionda_bullets_right, 0, 192, 64, 64));
            shortTerm.add(new FixImage(113, fionda_bullets_right, 64, 192, 64, 64));
            shortTerm.add(new FixImage(114, fionda_bullets_right, 128, 192, 64, 64));

            shortTerm.add(new FixImage(115, fionda_bullets_left, 192, 192, 64, 64));
            shortTerm.add(new FixImage(116, fionda_bullets_left, 256, 192, 64, 64));
            shortTerm.add(new FixImage(117, fionda_bullets_left, 320, 192, 64, 64));

            shortTerm.add(new FixImage(118, fionda_bullets_right, 192, 192, 64, 64));
            shortTerm.add(new FixImage(119, fionda_bullets_right, 256, 192, 64, 64));
            shortTerm.add(new FixImage(120, fionda_bullets_right, 320, 192, 64, 64));

            shortTerm.add(new FixImage(121, fionda_bullets_left, 0, 256, 64, 64));
            shortTerm.add(new FixImage(122, fionda_bullets_left, 64, 256, 64, 64));
            shortTerm.add(new FixImage(123, fionda_bullets_left, 128, 256, 64, 64));

            shortTerm.add(new FixImage(124, fionda_bullets_right, 0, 256, 64, 64));
            shortTerm.add(new FixImage(125, fionda_bullets_right, 64, 256, 64, 64));
            shortTerm.add(new FixImage(126, fionda_bullets_right, 128, 256, 64, 64));

            // Two rows of five expl_num_clouds cells at y 128 and 192, spanning x 0 to 320. They
            // fill the lower half of the 256-high sheet.
            shortTerm.add(new FixImage(127, expl_num_clouds, 0, 128, 64, 64));
            shortTerm.add(new FixImage(128, expl_num_clouds, 64, 128, 64, 64));
            shortTerm.add(new FixImage(129, expl_num_clouds, 128, 128, 64, 64));
            shortTerm.add(new FixImage(130, expl_num_clouds, 192, 128, 64, 64));
            shortTerm.add(new FixImage(131, expl_num_clouds, 256, 128, 64, 64));

            shortTerm.add(new FixImage(132, expl_num_clouds, 0, 192, 64, 64));
            shortTerm.add(new FixImage(133, expl_num_clouds, 64, 192, 64, 64));
            shortTerm.add(new FixImage(134, expl_num_clouds, 128, 192, 64, 64));
            shortTerm.add(new FixImage(135, expl_num_clouds, 192, 192, 64, 64));
            shortTerm.add(new FixImage(136, expl_num_clouds, 256, 192, 64, 64));

            // Entries 139–141 are the same group as 9–11 and 75–77, 256 pixels higher: 769, 896
            // and 768 at y 128, 0 and 0.
            shortTerm.add(new FixImage(137, fionda_bullets_left, 192, 448, 64, 64));
            shortTerm.add(new FixImage(138, fionda_bullets_right, 192, 448, 64, 64));
            shortTerm.add(new FixImage(139, walls_targets, 769, 128, 127, 128));
            shortTerm.add(new FixImage(140, walls_targets, 896, 0, 128, 128));
            shortTerm.add(new FixImage(141, walls_targets, 768, 0, 128, 128));

            shortTerm.add(new FixImage(142, fionda_bullets_left, 192, 256, 64, 64));
            shortTerm.add(new FixImage(143, fionda_bullets_left, 256, 256, 64, 64));
            shortTerm.add(new FixImage(144, fionda_bullets_left, 320, 256, 64, 64));

            shortTerm.add(new FixImage(145, fionda_bullets_right, 192, 256, 64, 64));
            shortTerm.add(new FixImage(146, fionda_bullets_right, 256, 256, 64, 64));
            shortTerm.add(new FixImage(147, fionda_bullets_right, 320, 256, 64, 64));

            // Cells starting at y 257 with height 126 end at 383, one pixel above the row at 384
            // that entries 151–156 use.
            shortTerm.add(new FixImage(148, walls_targets, 0, 257, 128, 126));
            shortTerm.add(new FixImage(149, walls_targets, 128, 257, 128, 126));
            shortTerm.add(new FixImage(150, walls_targets, 256, 257, 128, 126));

            // Six full 128-pixel cells across y 384, from x 0 to x 768.
            shortTerm.add(new FixImage(151, walls_targets, 0, 384, 128, 128));
            shortTerm.add(new FixImage(152, walls_targets, 128, 384, 128, 128));
            shortTerm.add(new FixImage(153, walls_targets, 256, 384, 128, 128));
            shortTerm.add(new FixImage(154, walls_targets, 384, 384, 128, 128));
            shortTerm.add(new FixImage(155, walls_targets, 512, 384, 128, 128));
            shortTerm.add(new FixImage(156, walls_targets, 640, 384, 128, 128));

            shortTerm.add(new FixImage(157, walls_targets, 384, 257, 128, 126));
            shortTerm.add(new FixImage(158, walls_targets, 512, 257, 128, 126));
            shortTerm.add(new FixImage(159, walls_targets, 640, 257, 128, 126));

            // The bottom-left block of walls_targets mixes sizes. Entry 162 starts two pixels in,
            // at x 130, and with width 124 it ends at 254.
            shortTerm.add(new FixImage(160, walls_targets, 0, 769, 128, 126));
            shortTerm.add(new FixImage(161, walls_targets, 256, 768, 128, 128));
            shortTerm.add(new FixImage(162, walls_targets, 130, 769, 124, 126));
            shortTerm.add(new FixImage(163, walls_targets, 0, 896, 128, 128));

            // The right-sheet partner starts at 257.5 with width 62.5 and ends at 320, the same
            // right edge as the left cell at 256 + 64.
            shortTerm.add(new FixImage(164, fionda_bullets_left, 256, 448, 64, 64));
            shortTerm.add(new FixImage(165, fionda_bullets_right, 257.5f, 448, 62.5f, 64));

            // y 513 with height 126 ends at 639. Entries 176–178 continue this row at x 384, 512
            // and 640.
            shortTerm.add(new FixImage(166, walls_targets, 0, 513, 128, 126));
            shortTerm.add(new FixImage(167, walls_targets, 128, 513, 128, 126));
            shortTerm.add(new FixImage(168, walls_targets, 256, 513, 128, 126));

            // 320.5 with width 63 ends at 383.5, next to entry 81 at 256.5 on the same row.
            shortTerm.add(new FixImage(169, expl_num_clouds, 320+1/2f, 0, 63, 63));

            // Full 128-pixel cells on row 640. Together with 166–168 and 176–178 above them they
            // cover x 0 to 768.
            shortTerm.add(new FixImage(170, walls_targets, 0, 640, 128, 128));
            shortTerm.add(new FixImage(171, walls_targets, 128, 640, 128, 128));
            shortTerm.add(new FixImage(172, walls_targets, 256, 640, 128, 128));

            shortTerm.add(new FixImage(173, walls_targets, 384, 640, 128, 128));
            shortTerm.add(new FixImage(174, walls_targets, 512, 640, 128, 128));
            shortTerm.add(new FixImage(175, walls_targets, 640, 640, 128, 128));

            shortTerm.add(new FixImage(176, walls_targets, 384, 513, 128, 126));
            shortTerm.add(new FixImage(177, walls_targets, 512, 513, 128, 126));
            shortTerm.add(new FixImage(178, walls_targets, 640, 513, 128, 126));

            // Each 512×256 background texture is split into two 256×256 halves, giving entries
            // 179–184.
            shortTerm.add(new FixImage(179, background_001, 0, 0, 256, 256));
            shortTerm.add(new FixImage(180, background_001, 256, 0, 256, 256));

            shortTerm.add(new FixImage(181, background_002, 0, 0, 256, 256));
            shortTerm.add(new FixImage(182, background_002, 256, 0, 256, 256));

            shortTerm.add(new FixImage(183, background_003, 0, 0, 256, 256));
            shortTerm.add(new FixImage(184, background_003, 256, 0, 256, 256));


        } else if (TEXTURE_TYPE == 1) {

            // Layout 1 halves walls_targets to 512×512 with 64-pixel cells, gives expl_num_clouds
            // a 512×512 size, keeps the bullet sheets and object_modifier, and uses 512×128
            // backgrounds. Its leading numbers run from 1 to 210.
            Texture object_modifier = new Texture(R.drawable.object_modifier, 64f, 256f);
            Texture fionda_bullets_left = new Texture(R.drawable.fionda_bullets_left, 512f, 512f);
            Texture fionda_bullets_right = new Texture(R.drawable.fionda_bullets_right, 512f, 512f);
            Texture expl_num_clouds = new Texture(R.drawable.expl_num_clouds, 512f, 512f);
            Texture walls_targets = new Texture(R.drawable.walls_targets, 512f, 512f);

            Texture background_001 = new Texture(R.drawable.background_001, 512f, 128f);
            Texture background_002 = new Texture(R.drawable.background_002, 512f, 128f);
            Texture background_003 = new Texture(R.drawable.background_003, 512f, 128f);

            // A leading number names a different picture from one layout to another. For example,
            // 179 is a background_001 half in layout 0 but a walls_targets cell at (128, 384)
            // here, so a fixed number resolves to a different entry if the layout changes.
            shortTerm.add(new FixImage(1, fionda_bullets_left, 320, 448, 64, 64));
            shortTerm.add(new FixImage(2, fionda_bullets_right, 320, 448, 64, 64));

            shortTerm.add(new FixImage(3, fionda_bullets_left, 0, 320, 64, 64));
            shortTerm.add(new FixImage(4, fionda_bullets_left, 64, 320, 64, 64));
            shortTerm.add(new FixImage(5, fionda_bullets_left, 128, 320, 64, 64));

            shortTerm.add(new FixImage(6, fionda_bullets_right, 0, 320, 64, 64));
            shortTerm.add(new FixImage(7, fionda_bullets_right, 64, 320, 64, 64));
            shortTerm.add(new FixImage(8, fionda_bullets_right, 128, 320, 64, 64));

            // 384 + 1/2f is 384.5, and width 63.5 ends at 448. These are layout 0's entry 9 values
            // halved: 769 gives 384.5 and 127 gives 63.5.
            shortTerm.add(new FixImage(9, walls_targets, 384+1/2f, 192, 63.5f, 64));
            shortTerm.add(new FixImage(10, walls_targets, 448, 128, 64, 64));
            shortTerm.add(new FixImage(11, walls_targets, 384, 128, 64, 64));

            shortTerm.add(new FixImage(12, expl_num_clouds, 0, 0, 64, 64));
            shortTerm.add(new FixImage(13, expl_num_clouds, 64, 0, 64, 64));
            shortTerm.add(new FixImage(14, expl_num_clouds, 128, 0, 64, 64));
            shortTerm.add(new FixImage(15, expl_num_clouds, 192, 0, 64, 64));
            shortTerm.add(new FixImage(16, expl_num_clouds, 0, 64, 64, 64));
            shortTerm.add(new FixImage(17, expl_num_clouds, 64, 64, 64, 64));
            shortTerm.add(new FixImage(18, expl_num_clouds, 128, 64, 64, 64));

            shortTerm.add(new FixImage(19, fionda_bullets_left, 192, 320, 64, 64));
            shortTerm.add(new FixImage(20, fionda_bullets_left, 256, 320, 64, 64));
            shortTerm.add(new FixImage(21, fionda_bullets_left, 320, 320, 64, 64));

            shortTerm.add(new FixImage(22, fionda_bullets_right, 192, 320, 64, 64));
            shortTerm.add(new FixImage(23, fionda_bullets_right, 256, 320, 64, 64));
            shortTerm.add(new FixImage(24, fionda_bullets_right, 320, 320, 64, 64));

            shortTerm.add(new FixImage(25, object_modifier, 0, 160, 32, 32));
            shortTerm.add(new FixImage(26, object_modifier, 0, 128, 32, 32));
            shortTerm.add(new FixImage(27, object_modifier, 0, 96, 32, 32));
            shortTerm.add(new FixImage(28, object_modifier, 0, 64, 32, 32));
            shortTerm.add(new FixImage(29, object_modifier, 0, 32, 32, 32));
            shortTerm.add(new FixImage(30, object_modifier, 0, 0, 32, 32));
            shortTerm.add(new FixImage(31, object_modifier, 32, 32, 32, 32));
            shortTerm.add(new FixImage(32, object_modifier, 32, 0, 32, 32));
            shortTerm.add(new FixImage(33, object_modifier, 0, 224, 32, 32));
            shortTerm.add(new FixImage(34, object_modifier, 0, 192, 32, 32));

            shortTerm.add(new FixImage(35, fionda_bullets_left, 0, 384, 64, 63.5f));
            shortTerm.add(new FixImage(36, fionda_bullets_left, 64, 384, 64, 64));
            shortTerm.add(new FixImage(37, fionda_bullets_left, 128, 384, 64, 64));

            shortTerm.add(new FixImage(38, fionda_bullets_right, 0, 384, 64, 63.5f));
            shortTerm.add(new FixImage(39, fionda_bullets_right, 64, 384, 64, 64));
            shortTerm.add(new FixImage(40, fionda_bullets_right, 128, 384, 64, 64));

            shortTerm.add(new FixImage(41, fionda_bullets_left, 0, 448, 64, 64));
            shortTerm.add(new FixImage(42, fionda_bullets_right, 0, 448, 64, 64));

            shortTerm.add(new FixImage(43, fionda_bullets_left, 448, 385, 64, 127));
            shortTerm.add(new FixImage(44, fionda_bullets_right, 448, 385, 64, 127));

            shortTerm.add(new FixImage(45, fionda_bullets_left, 384, 0, 64, 128));
            shortTerm.add(new FixImage(46, fionda_bullets_right, 384, 0, 64, 128));

            shortTerm.add(new FixImage(47, fionda_bullets_left, 384, 128.5f, 64, 127.5f));
            shortTerm.add(new FixImage(48, fionda_bullets_right, 384, 128.5f, 64, 127.5f));

            shortTerm.add(new FixImage(49, fionda_bullets_left, 384, 256.5f, 64, 127.5f));
            shortTerm.add(new FixImage(50, fionda_bullets_right, 384, 256.5f, 64, 127.5f));

            shortTerm.add(new FixImage(51, fionda_bullets_left, 448, 0, 64, 128));
            shortTerm.add(new FixImage(52, fionda_bullets_right, 448, 0, 64, 128));

            shortTerm.add(new FixImage(53, fionda_bullets_left, 448, 128.5f, 64, 127.5f));
            shortTerm.add(new FixImage(54, fionda_bullets_right, 448, 128.5f, 64, 127.5f));

            shortTerm.add(new FixImage(55, fionda_bullets_left, 448, 256.5f, 64, 127.5f));
            shortTerm.add(new FixImage(56, fionda_bullets_right, 448, 256.5f, 64, 127.5f));

            shortTerm.add(new FixImage(57, fionda_bullets_left, 0, 0, 64, 64));
            shortTerm.add(new FixImage(58, fionda_bullets_left, 64, 0, 64, 64));
            shortTerm.add(new FixImage(59, fionda_bullets_left, 128, 0, 64, 64));

            shortTerm.add(new FixImage(60, fionda_bullets_right, 0, 0, 64, 64));
            shortTerm.add(new FixImage(61, fionda_bullets_right, 64, 0, 64, 64));
            shortTerm.add(new FixImage(62, fionda_bullets_right, 128, 0, 64, 64));

            shortTerm.add(new FixImage(63, fionda_bullets_left, 192, 0, 64, 64));
            shortTerm.add(new FixImage(64, fionda_bullets_left, 256, 0, 64, 64));
            shortTerm.add(new FixImage(65, fionda_bullets_left, 320, 0, 64, 64));

            shortTerm.add(new FixImage(66, fionda_bullets_right, 192, 0, 64, 64));
            shortTerm.add(new FixImage(67, fionda_bullets_right, 256, 0, 64, 64));
            shortTerm.add(new FixImage(68, fionda_bullets_right, 320, 0, 64, 64));

            shortTerm.add(new FixImage(69, fionda_bullets_left, 0, 64, 64, 64));
            shortTerm.add(new FixImage(70, fionda_bullets_left, 64, 64, 64, 64));
            shortTerm.add(new FixImage(71, fionda_bullets_left, 128, 64, 64, 64));

            shortTerm.add(new FixImage(72, fionda_bullets_right, 0, 64, 64, 64));
            shortTerm.add(new FixImage(73, fionda_bullets_right, 64, 64, 64, 64));
            shortTerm.add(new FixImage(74, fionda_bullets_right, 128, 64, 64, 64));

            shortTerm.add(new FixImage(75, walls_targets, 384+1/2f, 320, 63.5f, 64));
            shortTerm.add(new FixImage(76, walls_targets, 448, 256, 64, 64));
            shortTerm.add(new FixImage(77, walls_targets, 384, 256, 64, 64));

            // The 1/2f offsets inset the cell by half a pixel on both axes, and size 63 spans 0.5
            // to 63.5. This is layout 0's 1-pixel inset and 126 size, halved.
            shortTerm.add(new FixImage(78, walls_targets, 0+1/2f, 0+1/2f, 63, 63));

            shortTerm.add(new FixImage(79, expl_num_clouds, 256, 320, 64, 64));

            shortTerm.add(new FixImage(80, walls_targets, 64+1/2f, 0+1/2f, 63, 63));
            shortTerm.add(new FixImage(81, walls_targets, 128+1/2f, 0+1/2f, 63, 63));

            shortTerm.add(new FixImage(82, expl_num_clouds, 320, 320, 64, 64));
            // 64 + 1 is integer 65, which is layout 0's y 130 halved, and height 62 is half of
            // 124.
            shortTerm.add(new FixImage(83, walls_targets, 0+1/2f, 64+1, 63, 62));
            shortTerm.add(new FixImage(84, walls_targets, 64+1/2f, 64+1, 63, 62));
            shortTerm.add(new FixImage(85, walls_targets, 128+1/2f, 64+1, 63, 62));

            shortTerm.add(new FixImage(86, walls_targets, 192+1/2f, 64+1, 63, 62));
            shortTerm.add(new FixImage(87, walls_targets, 256+1/2f, 64+1, 63, 62));
            shortTerm.add(new FixImage(88, walls_targets, 320+1/2f, 64+1, 63, 62));

            // 0 + 1/2f + 1/2f adds up to 1.0. This is layout 0's entry 88 halved: 385 becomes
            // 192.5 and y 2 becomes 1.
            shortTerm.add(new FixImage(89, walls_targets, 192+1/2f, 0+1/2f+1/2f, 63, 62));
            shortTerm.add(new FixImage(90, expl_num_clouds, 384, 320, 64, 64));
            shortTerm.add(new FixImage(91, walls_targets, 256+1/2f, 0+1/2f+1/2f, 63, 62));
            shortTerm.add(new FixImage(92, walls_targets, 320+1/2f, 0+1/2f+1/2f, 63, 62));

            shortTerm.add(new FixImage(93, fionda_bullets_left, 192, 64, 64, 64));
            shortTerm.add(new FixImage(94, fionda_bullets_left, 256, 64, 64, 64));
            shortTerm.add(new FixImage(95, fionda_bullets_left, 320, 64, 64, 64));

            shortTerm.add(new FixImage(96, fionda_bullets_right, 192, 64, 64, 64));
            shortTerm.add(new FixImage(97, fionda_bullets_right, 256, 64, 64, 64));
            shortTerm.add(new FixImage(98, fionda_bullets_right, 320, 64, 64, 64));

            shortTerm.add(new FixImage(99, fionda_bullets_left, 0, 128, 64, 64));
            shortTerm.add(new FixImage(100, fionda_bullets_left, 64, 128, 64, 64));
            shortTerm.add(new FixImage(101, fionda_bullets_left, 128, 128, 64, 64));

            shortTerm.add(new FixImage(102, fionda_bullets_right, 0, 128, 64, 64));
            shortTerm.add(new FixImage(103, fionda_bullets_right, 64, 128, 64, 64));
            shortTerm.add(new FixImage(104, fionda_bullets_right, 128, 128, 64, 64));

            shortTerm.add(new FixImage(105, fionda_bullets_left, 192, 128, 64, 64));
            shortTerm.add(new FixImage(106, fionda_bullets_left, 256, 128, 64, 64));
            shortTerm.add(new FixImage(107, fionda_bullets_left, 320, 128, 64, 64));

            shortTerm.add(new FixImage(108, fionda_bullets_right, 192, 128, 64, 64));
            shortTerm.add(new FixImage(109, fionda_bullets_right, 256, 128, 64, 64));
            shortTerm.add(new FixImage(110, fionda_bullets_right, 320, 128, 64, 64));

            shortTerm.add(new FixImage(111, fionda_bullets_left, 0, 192, 64, 64));
            shortTerm.add(new FixImage(112, fionda_bullets_left, 64, 192, 64, 64));
            shortTerm.add(new FixImage(113, fionda_bullets_left, 128, 192, 64, 64));

            shortTerm.add(new FixImage(114, fionda_bullets_right, 0, 192, 64, 64));
            shortTerm.add(new FixImage(115, fionda_bullets_right, 64, 192, 64, 64));
            shortTerm.add(new FixImage(116, fionda_bullets_right, 128, 192, 64, 64));

            shortTerm.add(new FixImage(117, fionda_bullets_left, 192, 192, 64, 64));
            shortTerm.add(new FixImage(118, fionda_bullets_left, 256, 192, 64, 64));
            shortTerm.add(new FixImage(119, fionda_bullets_left, 320, 192, 64, 64));

            shortTerm.add(new FixImage(120, fionda_bullets_right, 192, 192, 64, 64));
            shortTerm.add(new FixImage(121, fionda_bullets_right, 256, 192, 64, 64));
            shortTerm.add(new FixImage(122, fionda_bullets_right, 320, 192, 64, 64));

            shortTerm.add(new FixImage(123, fionda_bullets_left, 0, 256, 64, 64));
            shortTerm.add(new FixImage(124, fionda_bullets_left, 64, 256, 64, 64));
            shortTerm.add(new FixImage(125, fionda_bullets_left, 128, 256, 64, 64));

            shortTerm.add(new FixImage(126, fionda_bullets_right, 0, 256, 64, 64));
            shortTerm.add(new FixImage(127, fionda_bullets_right, 64, 256, 64, 64));
            shortTerm.add(new FixImage(128, fionda_bullets_right, 128, 256, 64, 64));

            // expl_num_clouds is 512 tall in this layout, so these rows at y 384 and 448 fit
            // inside the sheet.
            shortTerm.add(new FixImage(129, expl_num_clouds, 0, 384, 64, 64));

            shortTerm.add(new FixImage(130, expl_num_clouds, 64, 384, 64, 64));
            shortTerm.add(new FixImage(131, expl_num_clouds, 128, 384, 64, 64));

            shortTerm.add(new FixImage(132, expl_num_clouds, 192, 384, 64, 64));
            shortTerm.add(new FixImage(133, expl_num_clouds, 256, 384, 64, 64));

            shortTerm.add(new FixImage(134, expl_num_clouds, 0, 448, 64, 64));
            shortTerm.add(new FixImage(135, expl_num_clouds, 64, 448, 64, 64));

            shortTerm.add(new FixImage(136, expl_num_clouds, 128, 448, 64, 64));
            shortTerm.add(new FixImage(137, expl_num_clouds, 192, 448, 64, 64));

            shortTerm.add(new FixImage(138, expl_num_clouds, 256, 448, 64, 64));

            shortTerm.add(new FixImage(139, fionda_bullets_left, 192, 448, 64, 64));
            shortTerm.add(new FixImage(140, fionda_bullets_right, 192, 448, 64, 64));

            shortTerm.add(new FixImage(141, walls_targets, 384+1/2f, 64, 63.5f, 64));
            shortTerm.add(new FixImage(142, walls_targets, 448, 0, 64, 64));
            shortTerm.add(new FixImage(143, walls_targets, 384, 0, 64, 64));

            shortTerm.add(new FixImage(144, fionda_bullets_left, 192, 256, 64, 64));
            shortTerm.add(new FixImage(145, fionda_bullets_left, 256, 256, 64, 64));
            shortTerm.add(new FixImage(146, fionda_bullets_left, 320, 256, 64, 64));

            shortTerm.add(new FixImage(147, fionda_bullets_right, 192, 256, 64, 64));
            shortTerm.add(new FixImage(148, fionda_bullets_right, 256, 256, 64, 64));
            shortTerm.add(new FixImage(149, fionda_bullets_right, 320, 256, 64, 64));

            shortTerm.add(new FixImage(150, walls_targets, 0, 128+1/2f, 64, 63));

            shortTerm.add(new FixImage(151, expl_num_clouds, 0, 128, 64, 64));
            shortTerm.add(new FixImage(152, expl_num_clouds, 64, 128, 64, 64));
            shortTerm.add(new FixImage(153, expl_num_clouds, 128, 128, 64, 64));
            shortTerm.add(new FixImage(154, expl_num_clouds, 192, 128, 64, 64));

            shortTerm.add(new FixImage(155, walls_targets, 64, 128+1/2f, 64, 63));
            shortTerm.add(new FixImage(156, walls_targets, 128, 128+1/2f, 64, 63));

            shortTerm.add(new FixImage(157, expl_num_clouds, 256, 128, 64, 64));
            shortTerm.add(new FixImage(158, expl_num_clouds, 320, 128, 64, 64));
            shortTerm.add(new FixImage(159, expl_num_clouds, 384, 128, 64, 64));

            shortTerm.add(new FixImage(160, expl_num_clouds, 448, 128, 64, 64));
            shortTerm.add(new FixImage(161, expl_num_clouds, 256, 192, 64, 64));

            shortTerm.add(new FixImage(162, expl_num_clouds, 320, 192, 64, 64));
            shortTerm.add(new FixImage(163, expl_num_clouds, 384, 192, 64, 64));

            shortTerm.add(new FixImage(164, expl_num_clouds, 448, 192, 64, 64));
            shortTerm.add(new FixImage(165, walls_targets, 0, 192, 64, 64));

            shortTerm.add(new FixImage(166, walls_targets, 64, 192, 64, 64));
            shortTerm.add(new FixImage(167, walls_targets, 128, 192, 64, 64));

            shortTerm.add(new FixImage(168, walls_targets, 192, 192, 64, 64));
            shortTerm.add(new FixImage(169, walls_targets, 256, 192, 64, 64));

            shortTerm.add(new FixImage(170, walls_targets, 320, 192, 64, 64));

            shortTerm.add(new FixImage(171, walls_targets, 192, 128+1/2f, 64, 63));

            shortTerm.add(new FixImage(172, expl_num_clouds, 0, 192, 64, 64));
            shortTerm.add(new FixImage(173, expl_num_clouds, 64, 192, 64, 64));

            shortTerm.add(new FixImage(174, expl_num_clouds, 128, 192, 64, 64));
            shortTerm.add(new FixImage(175, expl_num_clouds, 192, 192, 64, 64));

            shortTerm.add(new FixImage(176, walls_targets, 256, 128+1/2f, 64, 63));
            shortTerm.add(new FixImage(177, walls_targets, 320, 128+1/2f, 64, 63));

            shortTerm.add(new FixImage(178, walls_targets, 0, 384+1/2f, 64, 63));
            shortTerm.add(new FixImage(179, walls_targets, 128, 384, 64, 64));

            shortTerm.add(new FixImage(180, walls_targets, 64+1, 384+1/2f, 62, 63));
            shortTerm.add(new FixImage(181, walls_targets, 0, 448, 64, 64));

            shortTerm.add(new FixImage(182, fionda_bullets_left, 256, 448, 64, 64));
            // 256 + 1 + 1/2f is 257.5, and with width 62.5 the cell ends at 320, the same numbers
            // as layout 0's entry 165.
            shortTerm.add(new FixImage(183, fionda_bullets_right, 256+1+1/2f, 448, 62.5f, 64));

            shortTerm.add(new FixImage(184, walls_targets, 0, 256+1/2f, 64, 63));

            shortTerm.add(new FixImage(185, expl_num_clouds, 0, 256, 64, 64));
            shortTerm.add(new FixImage(186, expl_num_clouds, 64, 256, 64, 64));

            shortTerm.add(new FixImage(187, expl_num_clouds, 128, 256, 64, 64));
            shortTerm.add(new FixImage(188, expl_num_clouds, 192, 256, 64, 64));

            shortTerm.add(new FixImage(189, walls_targets, 64, 256+1/2f, 64, 63));
            shortTerm.add(new FixImage(190, walls_targets, 128, 256+1/2f, 64, 63));

            shortTerm.add(new FixImage(191, expl_num_clouds, 0, 320, 64, 64));
            shortTerm.add(new FixImage(192, walls_targets, 0, 320, 64, 64));

            shortTerm.add(new FixImage(193, walls_targets, 64, 320, 64, 64));
            shortTerm.add(new FixImage(194, walls_targets, 128, 320, 64, 64));

            shortTerm.add(new FixImage(195, walls_targets, 192, 320, 64, 64));
            shortTerm.add(new FixImage(196, walls_targets, 256, 320, 64, 64));

            shortTerm.add(new FixImage(197, walls_targets, 320, 320, 64, 64));
            shortTerm.add(new FixImage(198, walls_targets, 192, 256+1/2f, 64, 63));
            shortTerm.add(new FixImage(199, expl_num_clouds, 256, 256, 64, 64));
            shortTerm.add(new FixImage(200, expl_num_clouds, 320, 256, 64, 64));
            shortTerm.add(new FixImage(201, expl_num_clouds, 384, 256, 64, 64));
            shortTerm.add(new FixImage(202, expl_num_clouds, 448, 256, 64, 64));
            shortTerm.add(new FixImage(203, walls_targets, 256, 256+1/2f, 64, 63));
            shortTerm.add(new FixImage(204, walls_targets, 320, 256+1/2f, 64, 63));

            // Two halves per background, as in layout 0, here under the numbers 205–210.
            shortTerm.add(new FixImage(205, background_001, 0, 0, 256, 256));
            shortTerm.add(new FixImage(206, background_001, 256, 0, 256, 256));

            shortTerm.add(new FixImage(207, background_002, 0, 0, 256, 256));
            shortTerm.add(new FixImage(208, background_002, 256, 0, 256, 256));
            shortTerm.add(new FixImage(209, background_003, 0, 0, 256, 256));

            shortTerm.add(new FixImage(210, background_003, 256, 0, 256, 256));

        } else if (TEXTURE_TYPE == 2) {
            // Layout 2 halves sizes again. The bullet sheets, walls_targets and expl_num_clouds
            // are 256×256, object_modifier is 32×128 and the backgrounds are 256×64. Cells shrink
            // to 32 pixels (16 on object_modifier), and the numbers 1–210 follow layout 1's order.
            Texture fionda_bullets_left = new Texture(R.drawable.fionda_bullets_left, 256f, 256f);
            Texture fionda_bullets_right = new Texture(R.drawable.fionda_bullets_right, 256f, 256f);
            Texture walls_targets = new Texture(R.drawable.walls_targets, 256f, 256f);
            Texture expl_num_clouds = new Texture(R.drawable.expl_num_clouds, 256f, 256f);
            Texture object_modifier = new Texture(R.drawable.object_modifier, 32f, 128f);

            Texture background_001 = new Texture(R.drawable.background_001, 256f, 64f);
            Texture background_002 = new Texture(R.drawable.background_002, 256f, 64f);
            Texture background_003 = new Texture(R.drawable.background_003, 256f, 64f);


            // Every coordinate here is half its layout-1 value: entry 1 moves from (320, 448, 64,
            // 64) to (160, 224, 32, 32).
            shortTerm.add(new FixImage(1, fionda_bullets_left, 160, 224, 32, 32));
            shortTerm.add(new FixImage(2, fionda_bullets_right, 160, 224, 32, 32));

            shortTerm.add(new FixImage(3, fionda_bullets_left, 0, 160, 32, 32));
            shortTerm.add(new FixImage(4, fionda_bullets_left, 32, 160, 32, 32));
            shortTerm.add(new FixImage(5, fionda_bullets_left, 64, 160, 32, 32));

            shortTerm.add(new FixImage(6, fionda_bullets_right, 0, 160, 32, 32));
            shortTerm.add(new FixImage(7, fionda_bullets_right, 32, 160, 32, 32));
            shortTerm.add(new FixImage(8, fionda_bullets_right, 64, 160, 32, 32));

            // 192 + 1/4f is 192.25 and width 31.75 ends at 224. These are layout 1's 384.5 and
            // 63.5 halved.
            shortTerm.add(new FixImage(9, walls_targets, 192+1/4f, 96, 31.75f, 32));
            shortTerm.add(new FixImage(10, walls_targets, 224, 64, 32, 32));
            shortTerm.add(new FixImage(11, walls_targets, 192, 64, 32, 32));

            shortTerm.add(new FixImage(12, expl_num_clouds, 0, 0, 32, 32));
            shortTerm.add(new FixImage(13, expl_num_clouds, 32, 0, 32, 32));
            shortTerm.add(new FixImage(14, expl_num_clouds, 64, 0, 32, 32));
            shortTerm.add(new FixImage(15, expl_num_clouds, 96, 0, 32, 32));

            shortTerm.add(new FixImage(16, expl_num_clouds, 0, 32, 32, 32));
            shortTerm.add(new FixImage(17, expl_num_clouds, 32, 32, 32, 32));
            shortTerm.add(new FixImage(18, expl_num_clouds, 64, 32, 32, 32));

            shortTerm.add(new FixImage(19, fionda_bullets_left, 96, 160, 32, 32));
            shortTerm.add(new FixImage(20, fionda_bullets_left, 128, 160, 32, 32));
            shortTerm.add(new FixImage(21, fionda_bullets_left, 160, 160, 32, 32));

            shortTerm.add(new FixImage(22, fionda_bullets_right, 96, 160, 32, 32));
            shortTerm.add(new FixImage(23, fionda_bullets_right, 128, 160, 32, 32));
            shortTerm.add(new FixImage(24, fionda_bullets_right, 160, 160, 32, 32));

            // object_modifier cells are 16 pixels here, so the positions are layout 1's 32-pixel
            // steps halved, e.g. y 160 becomes 80.
            shortTerm.add(new FixImage(25, object_modifier, 0, 80, 16, 16));
            shortTerm.add(new FixImage(26, object_modifier, 0, 64, 16, 16));
            shortTerm.add(new FixImage(27, object_modifier, 0, 48, 16, 16));
            shortTerm.add(new FixImage(28, object_modifier, 0, 32, 16, 16));

            shortTerm.add(new FixImage(29, object_modifier, 0, 16, 16, 16));
            shortTerm.add(new FixImage(30, object_modifier, 0, 0, 16, 16));

            shortTerm.add(new FixImage(31, object_modifier, 16, 16, 16, 16));
            shortTerm.add(new FixImage(32, object_modifier, 16, 0, 16, 16));

            shortTerm.add(new FixImage(33, object_modifier, 0, 112, 16, 16));
            shortTerm.add(new FixImage(34, object_modifier, 0, 96, 16, 16));

            shortTerm.add(new FixImage(35, fionda_bullets_left, 0, 192, 32, 31.75f));
            shortTerm.add(new FixImage(36, fionda_bullets_left, 32, 192, 32, 32));
            shortTerm.add(new FixImage(37, fionda_bullets_left, 64, 192, 32, 32));

            shortTerm.add(new FixImage(38, fionda_bullets_right, 0, 192, 32, 31.75f));
            shortTerm.add(new FixImage(39, fionda_bullets_right, 32, 192, 32, 32));
            shortTerm.add(new FixImage(40, fionda_bullets_right, 64, 192, 32, 32));

            shortTerm.add(new FixImage(41, fionda_bullets_left, 0, 224, 32, 32));
            shortTerm.add(new FixImage(42, fionda_bullets_right, 0, 224, 32, 32));

            // 192 + 1/2f with height 63.5 ends at 256, the bottom of the sheet. This is layout 1's
            // 385 and 127 halved.
            shortTerm.add(new FixImage(43, fionda_bullets_left, 224, 192+1/2f, 32, 63.5f));
            shortTerm.add(new FixImage(44, fionda_bullets_right, 224, 192+1/2f, 32, 63.5f));

            shortTerm.add(new FixImage(45, fionda_bullets_left, 192, 0, 32, 64));
            shortTerm.add(new FixImage(46, fionda_bullets_right, 192, 0, 32, 64));

            // 64 + 1/4f is 64.25, and height 63.75 ends at 128. This is layout 1's 128.5 and 127.5
            // halved.
            shortTerm.add(new FixImage(47, fionda_bullets_left, 192, 64+1/4f, 32, 63.75f));
            shortTerm.add(new FixImage(48, fionda_bullets_right, 192, 64+1/4f, 32, 63.75f));

            shortTerm.add(new FixImage(49, fionda_bullets_left, 192, 128+1/4f, 32, 63.75f));
            shortTerm.add(new FixImage(50, fionda_bullets_right, 192, 128+1/4f, 32, 63.75f));

            shortTerm.add(new FixImage(51, fionda_bullets_left, 224, 0, 32, 64));
            shortTerm.add(new FixImage(52, fionda_bullets_right, 224, 0, 32, 64));

            shortTerm.add(new FixImage(53, fionda_bullets_left, 224, 64+1/4f, 32, 63.75f));
            shortTerm.add(new FixImage(54, fionda_bullets_right, 224, 64+1/4f, 32, 63.75f));

            shortTerm.add(new FixImage(55, fionda_bullets_left, 224, 128+1/4f, 32, 63.75f));
            shortTerm.add(new FixImage(56, fionda_bullets_right, 224, 128+1/4f, 32, 63.75f));

            shortTerm.add(new FixImage(57, fionda_bullets_left, 0, 0, 32, 32));
            shortTerm.add(new FixImage(58, fionda_bullets_left, 32, 0, 32, 32));
            shortTerm.add(new FixImage(59, fionda_bullets_left, 64, 0, 32, 32));

            shortTerm.add(new FixImage(60, fionda_bullets_right, 0, 0, 32, 32));
            shortTerm.add(new FixImage(61, fionda_bullets_right, 32, 0, 32, 32));
            shortTerm.add(new FixImage(62, fionda_bullets_right, 64, 0, 32, 32));

            shortTerm.add(new FixImage(63, fionda_bullets_left, 96, 0, 32, 32));
            shortTerm.add(new FixImage(64, fionda_bullets_left, 128, 0, 32, 32));
            shortTerm.add(new FixImage(65, fionda_bullets_left, 160, 0, 32, 32));

            shortTerm.add(new FixImage(66, fionda_bullets_right, 96, 0, 32, 32));
            shortTerm.add(new FixImage(67, fionda_bullets_right, 128, 0, 32, 32));
            shortTerm.add(new FixImage(68, fionda_bullets_right, 160, 0, 32, 32));

            shortTerm.add(new FixImage(69, fionda_bullets_left, 0, 32, 32, 32));
            shortTerm.add(new FixImage(70, fionda_bullets_left, 32, 32, 32, 32));
            shortTerm.add(new FixImage(71, fionda_bullets_left, 64, 32, 32, 32));

            shortTerm.add(new FixImage(72, fionda_bullets_right, 0, 32, 32, 32));
            shortTerm.add(new FixImage(73, fionda_bullets_right, 32, 32, 32, 32));
            shortTerm.add(new FixImage(74, fionda_bullets_right, 64, 32, 32, 32));

            shortTerm.add(new FixImage(75, walls_targets, 192+1/4f, 160, 31.75f, 32));
            shortTerm.add(new FixImage(76, walls_targets, 224, 128, 32, 32));
            shortTerm.add(new FixImage(77, walls_targets, 192, 128, 32, 32));

            // Quarter-pixel insets (0.25) with 31.5 sizes are layout 1's half-pixel insets and 63
            // sizes halved.
            shortTerm.add(new FixImage(78, walls_targets, 0+1/4f, 0+1/4f, 31.5f, 31.5f));
            shortTerm.add(new FixImage(79, expl_num_clouds, 128, 160, 32, 32));

            shortTerm.add(new FixImage(80, walls_targets, 32+1/4f, 0+1/4f, 31.5f, 31.5f));
            shortTerm.add(new FixImage(81, walls_targets, 64+1/4f, 0+1/4f, 31.5f, 31.5f));
            shortTerm.add(new FixImage(82, expl_num_clouds, 160, 160, 32, 32));

            // 32 + 1/2f is 32.5, half of layout 1's 65, and height 31 is half of 62.
            shortTerm.add(new FixImage(83, walls_targets, 0+1/4f, 32+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(84, walls_targets, 32+1/4f, 32+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(85, walls_targets, 64+1/4f, 32+1/2f, 31.5f, 31));

            shortTerm.add(new FixImage(86, walls_targets, 96+1/4f, 32+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(87, walls_targets, 128+1/4f, 32+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(88, walls_targets, 160+1/4f, 32+1/2f, 31.5f, 31));

            shortTerm.add(new FixImage(89, walls_targets, 96+1/4f, 0+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(90, expl_num_clouds, 192, 160, 32, 32));
            shortTerm.add(new FixImage(91, walls_targets, 128+1/4f, 0+1/2f, 31.5f, 31));
            shortTerm.add(new FixImage(92, walls_targets, 160+1/4f, 0+1/2f, 31.5f, 31));

            shortTerm.add(new FixImage(93, fionda_bullets_left, 96, 32, 32, 32));
            shortTerm.add(new FixImage(94, fionda_bullets_left, 128, 32, 32, 32));
            shortTerm.add(new FixImage(95, fionda_bullets_left, 160, 32, 32, 32));

            shortTerm.add(new FixImage(96, fionda_bullets_right, 96, 32, 32, 32));
            shortTerm.add(new FixImage(97, fionda_bullets_right, 128, 32, 32, 32));
            shortTerm.add(new FixImage(98, fionda_bullets_right, 160, 32, 32, 32));

            shortTerm.add(new FixImage(99, fionda_bullets_left, 0, 64, 32, 32));
            shortTerm.add(new FixImage(100, fionda_bullets_left, 32, 64, 32, 32));
            shortTerm.add(new FixImage(101, fionda_bullets_left, 64, 64, 32, 32));

            shortTerm.add(new FixImage(102, fionda_bullets_right, 0, 64, 32, 32));
            shortTerm.add(new FixImage(103, fionda_bullets_right, 32, 64, 32, 32));
            shortTerm.add(new FixImage(104, fionda_bullets_right, 64, 64, 32, 32));

            shortTerm.add(new FixImage(105, fionda_bullets_left, 96, 64, 32, 32));
            shortTerm.add(new FixImage(106, fionda_bullets_left, 128, 64, 32, 32));
            shortTerm.add(new FixImage(107, fionda_bullets_left, 160, 64, 32, 32));

            shortTerm.add(new FixImage(108, fionda_bullets_right, 96, 64, 32, 32));
            shortTerm.add(new FixImage(109, fionda_bullets_right, 128, 64, 32, 32));
            shortTerm.add(new FixImage(110, fionda_bullets_right, 160, 64, 32, 32));

            shortTerm.add(new FixImage(111, fionda_bullets_left, 0, 96, 32, 32));
            shortTerm.add(new FixImage(112, fionda_bullets_left, 32, 96, 32, 32));
            shortTerm.add(new FixImage(113, fionda_bullets_left, 64, 96, 32, 32));

            shortTerm.add(new FixImage(114, fionda_bullets_right, 0, 96, 32, 32));
            shortTerm.add(new FixImage(115, fionda_bullets_right, 32, 96, 32, 32));
            shortTerm.add(new FixImage(116, fionda_bullets_right, 64, 96, 32, 32));

            shortTerm.add(new FixImage(117, fionda_bullets_left, 96, 96, 32, 32));
            shortTerm.add(new FixImage(118, fionda_bullets_left, 128, 96, 32, 32));
            shortTerm.add(new FixImage(119, fionda_bullets_left, 160, 96, 32, 32));

            shortTerm.add(new FixImage(120, fionda_bullets_right, 96, 96, 32, 32));
            shortTerm.add(new FixImage(121, fionda_bullets_right, 128, 96, 32, 32));
            shortTerm.add(new FixImage(122, fionda_bullets_right, 160, 96, 32, 32));

            shortTerm.add(new FixImage(123, fionda_bullets_left, 0, 128, 32, 32));
            shortTerm.add(new FixImage(124, fionda_bullets_left, 32, 128, 32, 32));
            shortTerm.add(new FixImage(125, fionda_bullets_left, 64, 128, 32, 32));

            shortTerm.add(new FixImage(126, fionda_bullets_right, 0, 128, 32, 32));
            shortTerm.add(new FixImage(127, fionda_bullets_right, 32, 128, 32, 32));
            shortTerm.add(new FixImage(128, fionda_bullets_right, 64, 128, 32, 32));

            shortTerm.add(new FixImage(129, expl_num_clouds, 0, 192, 32, 32));
            shortTerm.add(new FixImage(130, expl_num_clouds, 32, 192, 32, 32));
            shortTerm.add(new FixImage(131, expl_num_clouds, 64, 192, 32, 32));
            shortTerm.add(new FixImage(132, expl_num_clouds, 96, 192, 32, 32));
            shortTerm.add(new FixImage(133, expl_num_clouds, 128, 192, 32, 32));

            shortTerm.add(new FixImage(134, expl_num_clouds, 0, 224, 32, 32));
            shortTerm.add(new FixImage(135, expl_num_clouds, 32, 224, 32, 32));
            shortTerm.add(new FixImage(136, expl_num_clouds, 64, 224, 32, 32));
            shortTerm.add(new FixImage(137, expl_num_clouds, 96, 224, 32, 32));
            shortTerm.add(new FixImage(138, expl_num_clouds, 128, 224, 32, 32));

            shortTerm.add(new FixImage(139, fionda_bullets_left, 96, 224, 32, 32));
            shortTerm.add(new FixImage(140, fionda_bullets_right, 96, 224, 32, 32));

            shortTerm.add(new FixImage(141, walls_targets, 192+1/4f, 32, 31.75f, 32));
            shortTerm.add(new FixImage(142, walls_targets, 224, 0, 32, 32));
            shortTerm.add(new FixImage(143, walls_targets, 192, 0, 32, 32));

            shortTerm.add(new FixImage(144, fionda_bullets_left, 96, 128, 32, 32));
            shortTerm.add(new FixImage(145, fionda_bullets_left, 128, 128, 32, 32));
            shortTerm.add(new FixImage(146, fionda_bullets_left, 160, 128, 32, 32));

            shortTerm.add(new FixImage(147, fionda_bullets_right, 96, 128, 32, 32));
            shortTerm.add(new FixImage(148, fionda_bullets_right, 128, 128, 32, 32));
            shortTerm.add(new FixImage(149, fionda_bullets_right, 160, 128, 32, 32));

            shortTerm.add(new FixImage(150, walls_targets, 0, 64+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(151, expl_num_clouds, 0, 64, 32, 32));
            shortTerm.add(new FixImage(152, expl_num_clouds, 32, 64, 32, 32));
            shortTerm.add(new FixImage(153, expl_num_clouds, 64, 64, 32, 32));
            shortTerm.add(new FixImage(154, expl_num_clouds, 96, 64, 32, 32));

            shortTerm.add(new FixImage(155, walls_targets, 32, 64+1/4f, 32, 31.5f));
            shortTerm.add(new FixImage(156, walls_targets, 64, 64+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(157, expl_num_clouds, 128, 64, 32, 32));
            shortTerm.add(new FixImage(158, expl_num_clouds, 160, 64, 32, 32));
            shortTerm.add(new FixImage(159, expl_num_clouds, 192, 64, 32, 32));

            shortTerm.add(new FixImage(160, expl_num_clouds, 224, 64, 32, 32));
            shortTerm.add(new FixImage(161, expl_num_clouds, 128, 96, 32, 32));

            shortTerm.add(new FixImage(162, expl_num_clouds, 160, 96, 32, 32));
            shortTerm.add(new FixImage(163, expl_num_clouds, 192, 96, 32, 32));

            shortTerm.add(new FixImage(164, expl_num_clouds, 224, 96, 32, 32));
            shortTerm.add(new FixImage(165, walls_targets, 0, 96, 32, 32));

            shortTerm.add(new FixImage(166, walls_targets, 32, 96, 32, 32));
            shortTerm.add(new FixImage(167, walls_targets, 64, 96, 32, 32));

            shortTerm.add(new FixImage(168, walls_targets, 96, 96, 32, 32));
            shortTerm.add(new FixImage(169, walls_targets, 128, 96, 32, 32));

            shortTerm.add(new FixImage(170, walls_targets, 160, 96, 32, 32));
            shortTerm.add(new FixImage(171, walls_targets, 96, 64+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(172, expl_num_clouds, 0, 96, 32, 32));
            shortTerm.add(new FixImage(173, expl_num_clouds, 32, 96, 32, 32));

            shortTerm.add(new FixImage(174, expl_num_clouds, 64, 96, 32, 32));
            shortTerm.add(new FixImage(175, expl_num_clouds, 96, 96, 32, 32));

            shortTerm.add(new FixImage(176, walls_targets, 128, 64+1/4f, 32, 31.5f));
            shortTerm.add(new FixImage(177, walls_targets, 160, 64+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(178, walls_targets, 0, 192+1/4f, 32, 31.5f));
            shortTerm.add(new FixImage(179, walls_targets, 64, 192, 32, 32));

            shortTerm.add(new FixImage(180, walls_targets, 32+1/2f, 192+1/4f, 31, 31.5f));
            shortTerm.add(new FixImage(181, walls_targets, 0, 224, 32, 32));

            shortTerm.add(new FixImage(182, fionda_bullets_left, 128, 224, 32, 32));
            // 128 + 3/4f is 128.75, and width 31.25 ends at 160. 3/4f is floating-point division;
            // without the f, 3/4 would be integer 0.
            shortTerm.add(new FixImage(183, fionda_bullets_right, 128+3/4f, 224, 31.25f, 32));

            shortTerm.add(new FixImage(184, walls_targets, 0, 128+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(185, expl_num_clouds, 0, 128, 32, 32));
            shortTerm.add(new FixImage(186, expl_num_clouds, 32, 128, 32, 32));

            shortTerm.add(new FixImage(187, expl_num_clouds, 64, 128, 32, 32));
            shortTerm.add(new FixImage(188, expl_num_clouds, 96, 128, 32, 32));

            shortTerm.add(new FixImage(189, walls_targets, 32, 128+1/4f, 32, 31.5f));
            shortTerm.add(new FixImage(190, walls_targets, 64, 128+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(191, expl_num_clouds, 0, 160, 32, 32));
            shortTerm.add(new FixImage(192, walls_targets, 0, 160, 32, 32));

            shortTerm.add(new FixImage(193, walls_targets, 32, 160, 32, 32));
            shortTerm.add(new FixImage(194, walls_targets, 64, 160, 32, 32));

            shortTerm.add(new FixImage(195, walls_targets, 96, 160, 32, 32));
            shortTerm.add(new FixImage(196, walls_targets, 128, 160, 32, 32));

            shortTerm.add(new FixImage(197, walls_targets, 160, 160, 32, 32));
            shortTerm.add(new FixImage(198, walls_targets, 96, 128+1/4f, 32, 31.5f));

            shortTerm.add(new FixImage(199, expl_num_clouds, 128, 128, 32, 32));
            shortTerm.add(new FixImage(200, expl_num_clouds, 160, 128, 32, 32));

            shortTerm.add(new FixImage(201, expl_num_clouds, 192, 128, 32, 32));
            shortTerm.add(new FixImage(202, expl_num_clouds, 224, 128, 32, 32));

            shortTerm.add(new FixImage(203, walls_targets, 128, 128+1/4f, 32, 31.5f));
            shortTerm.add(new FixImage(204, walls_targets, 160, 128+1/4f, 32, 31.5f));

            // The backgrounds are 256×64 here, so each half is 128×64 and the two halves together
            // cover the texture.
            shortTerm.add(new FixImage(205, background_001, 0, 0, 128, 64));
            shortTerm.add(new FixImage(206, background_001, 128, 0, 128, 64));

            shortTerm.add(new FixImage(207, background_002, 0, 0, 128, 64));
            shortTerm.add(new FixImage(208, background_002, 128, 0, 128, 64));

            shortTerm.add(new FixImage(209, background_003, 0, 0, 128, 64));
            shortTerm.add(new FixImage(210, background_003, 128, 0, 128, 64));
        }

        // Copies the list into the array that every lookup and loader walks, so an entry's array
        // index equals its insertion order.
        shortTermImages = new FixImage[shortTerm.size()];
        for (int i = 0; i < shortTerm.size(); i++){
            shortTermImages[i] = shortTerm.get(i);
        }

        // One slot per entry, 184 with layout 0. loadAllTextures releases this grid and builds a
        // fresh one of the same size before uploading.
        superGrid = new Grid(TILE_PER_ROW, shortTermImages.length, false);

    }

	public static int[] mCropWorkspace;
	/**
	 * The entry table built by initialize, null before it runs. getImageFromIdentifier scans it in
	 * order, and loadAllTextures and flushAllTextures walk it.
	 */
	public static FixImage[] shortTermImages;

	/**
	 * One-element scratch array reused by every glGenTextures and glDeleteTextures call here. Its
	 * value is only meaningful right after the call that filled it.
	 */
	public static int[] helpArray;
    /**
     * The grid that every loaded entry writes its geometry into and points its grid field at.
     * loadAllTextures replaces it.
     */
    public static Grid superGrid;
	
	/**
	 * One options object shared by all decodes that pass it. initialize, setBitmapTextureOption
	 * and resetBitmapTextureOption change it for every later decode.
	 */
	public static BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();
	
	static {
		// Allocated once at class load, so the GL helpers reuse it instead of creating an array
		// per call.
		helpArray = new int[1];
	}
	
	public static void deleteAllBitmaps(){
		if (GameHandler.withScaleEveryThing && shortTermImages != null){
		    for (int i = 0; i < shortTermImages.length; i++){
		    }
		}
	}
	
	/**
	 * Releases GPU state for every entry in shortTermImages. flushTextures skips a null array, so
	 * this does nothing before initialize.
	 */
	public static void flushAllTextures(GL10 gl){
		flushTextures(gl, shortTermImages);
	}
	
	/**
	 * For each non-null entry with a texture: if the texture holds a live GL name, it deletes the
	 * name and resets the id to -1 and loaded to false. In every case it then clears
	 * fixImageLoaded and unlinks the grid. Null arrays and null slots are skipped.
	 */
	public static void flushTextures(GL10 gl, FixImage[] images){
		if (images != null){
			for (int i = 0; i < images.length; i++){
                FixImage f = images[i];
                if (f != null && f.texture != null) {
                    // When several entries' texture fields hold one object, only the first entry
                    // to reach it deletes the name. Clearing loaded stops the others from deleting
                    // it again.
                    if (f.texture.textureId != -1 && f.texture.loaded) {
                        // Java asserts run only when assertions are enabled, so the surrounding if
                        // is what actually guards the delete.
                        assert f.texture.textureId != -1;
                        helpArray[0] = f.texture.textureId;
                        gl.glDeleteTextures(1, helpArray, 0);
                        // -1 is the no-name marker that this check and loadTexture's stored id
                        // both rely on.
                        f.texture.textureId = -1;
                        f.texture.loaded = false;
                        // glGetError returns and clears the pending error flag. Reading it right
                        // after the delete ties any error to that call, and the log fires only
                        // with withDebugger.
                        int error = gl.glGetError();
                        if (error != GL10.GL_NO_ERROR && GameHandler.withDebugger)
                            Log.d("Texture Delete", "GLError: " + error + " (" + GLU.gluErrorString(error) + "): " + f.texture.textureId);
                        assert error == GL10.GL_NO_ERROR;
                    }
                    // Cleared even when the texture was already freed through another entry, so
                    // the next loadTexture registers this entry in the new superGrid.
                    f.fixImageLoaded = false;
                    if (f.grid != null) {
                        // f.grid was set by loadTexture. The link is cleared after the release so
                        // the entry stops pointing at a grid whose buffers are gone.
                        f.grid.releaseHardwareBuffers(gl);
                        f.grid = null;
                    }
                }
			}
		}
	}

    public void resetAll(GL10 gl){
    }

    /**
     * Decodes each resource with sBitmapOptions and scales it to width × height. A zero side is
     * derived from the aspect ratio, and both zero gives 1×1; e.g. width 0 and height 100 on a
     * 200×50 source gives 400×100. A resource that fails to decode leaves its slot null. The
     * caller owns the result and can release it with freeBitmaps.
     */
    public static Bitmap[] createBitmaps(int[] resource, int width, int height) {

        Bitmap bmp = null;
        Bitmap[] bitmaps = new Bitmap[resource.length];

        for (int i = 0; i < resource.length; i++){

            // Consecutive equal resources share the previously decoded bitmap
            if (bmp != null
                    && (i < 1 || resource[i] == resource[i-1])){
                // Shared slots hold the same Bitmap object, so recycling the bitmap in one slot
                // affects every slot that shares it.
                bitmaps[i] = bmp;
                continue;
            }

            Bitmap src = BitmapFactory.decodeResource(SystemInfo.context.getResources(), resource[i], sBitmapOptions);
            // A failed decode skips the slot without touching bmp, so bitmaps[i] stays null.
            if (src == null) continue;
            float nwidth = width, nheight = height;

            // Only one missing side is derived. Width 64 with height 0 on a 128×256 source gives
            // 64 × 128.
            if (nwidth == 0 && height != 0){
                nwidth = (((float)height)/src.getHeight())*src.getWidth();
            } else if (nheight == 0 && width != 0){
                nheight = (((float)width)/src.getWidth())*src.getHeight();
            } else if (nheight == 0 && nwidth == 0){
                // When both requested sides are 0, the result is a 1×1 bitmap.
                nwidth = nheight = 1;
            }

            // Float sizes are compared with the int source size. An exact match keeps the decoded
            // bitmap without making a copy.
            if (nwidth == src.getWidth() && nheight == src.getHeight()){
                bmp = src;
            } else {
                // filter false means no smoothing while resizing, unlike the single-resource
                // overload, which passes true.
                Bitmap bmpTmp = Bitmap.createScaledBitmap
                        (src, (int)nwidth, (int)nheight, false);
                // createScaledBitmap can return the source itself when no resize is needed, so the
                // source is recycled only when a different bitmap came back.
                if (bmpTmp != src){
                    src.recycle();
                }
                bmp = bmpTmp;
            }

            bitmaps[i] = bmp;
        }

        return bitmaps;
    }

    /**
     * Decodes a resource with the default decoding options.
     */
	public static Bitmap createBitmaps(int resource){
        // Passes no options object, so neither the inScaled flag nor the preferred pixel format
        // set on sBitmapOptions applies here.
        return BitmapFactory.decodeResource(SystemInfo.context.getResources(), resource);
	}

	
	/**
	 * Decodes with sBitmapOptions and scales to width × height, deriving a zero side from the
	 * aspect ratio: width 0 and height 256 on a 512×128 source gives 1024×256. loadTexture calls
	 * it with a texture's width and height fields.
	 */
	public static Bitmap createBitmaps(int resource, int width, int height){
		Bitmap bmp = BitmapFactory.decodeResource(SystemInfo.context.getResources(), resource, sBitmapOptions);

        float nwidth = width, nheight = height;
        
        // Unlike the array overload, these two checks are independent ifs rather than an else-if
        // chain.
        if (nwidth == 0 && height != 0){
        	nwidth = (((float)height)/bmp.getHeight())*bmp.getWidth();
        }
        if (nheight == 0 && width != 0){
        	nheight = (((float)width)/bmp.getWidth())*bmp.getHeight();
        }

        // An exact size match returns the decoded bitmap unchanged.
        if (nwidth == bmp.getWidth() && nheight == bmp.getHeight()){
        } else { 
	        // filter true applies bilinear filtering while resizing.
	        Bitmap bmpTmp =  Bitmap.createScaledBitmap
	        	(bmp, (int)nwidth, (int)nheight, true);
	        // The decoded bitmap is recycled only when createScaledBitmap returned a new object.
	        // The caller owns whatever is returned.
	        if (bmpTmp != bmp){
	            bmp.recycle();
	            bmp = null;
	        }
	        bmp = bmpTmp;
        }

        return bmp;
	}

    /**
     * Recycles every non-null bitmap and sets every slot to null, so the array no longer holds
     * recycled bitmaps afterwards.
     */
    public static void freeBitmaps(Bitmap[] bmps){
        if (bmps != null){
            for (int i = 0; i < bmps.length; i++){
                if (bmps[i] != null){
                    bmps[i].recycle();
                }
                bmps[i] = null;
            }
        }
    }

    /**
     * Recycles a single bitmap; null is ignored.
     */
    public static void freeBitmaps(Bitmap bmps){
        if (bmps != null){
            bmps.recycle();
        }
    }

	/**
	 * Joins resource id, width and height with '-', e.g. (5, 64, 32) gives "5-64-32". Equal
	 * triples always give equal keys.
	 */
	public static String getImageKey(int res, int width, int height){
        return res + "-" + width + "-" + height;
    }

    /**
     * Releases the current textures and loads every image again into the given GL context.
     *
     * @param gl
     */
	public static void loadAllTextures(GL10 gl) {
        // Logs available system memory before loading when WITH_MEMORYINFO is set. This has no
        // effect on loading.
        if (GameHandler.WITH_MEMORYINFO) {
            ActivityManager am = (ActivityManager) SystemInfo.context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            Log.d("MEMORY_INFO", "LoadImagesStart: availmem:"+mi.availMem+", lowMemory:"+mi.lowMemory+", thresold:"+mi.threshold);
        }
        if (GameHandler.WITH_MEMORYINFO) Utils.logHeap(SystemInfo.context.getClass(),"LoadImagesStart");

        // Frees the names created by any earlier call first, and clears every entry's
        // fixImageLoaded flag so each entry registers again below.
        flushAllTextures(gl);

        // Grid.endDrawing runs before the old grid's buffers are released, and then the grid is
        // dropped.
        if (superGrid != null) {
            Grid.endDrawing(gl);
            superGrid.releaseHardwareBuffers(gl);
            superGrid = null;
        }
        // A fresh grid with one slot per entry. This reads shortTermImages.length, so initialize
        // must have run first.
        superGrid = new Grid(TILE_PER_ROW, shortTermImages.length, false);

		// Handed to loadTexture, which asserts it is non-null.
		Context context = SystemInfo.context;

        // Density scaling stays off for the whole upload loop and is restored after it.
        setBitmapTextureOption();

        if (shortTermImages != null) {
            for (int q = 0; q < shortTermImages.length; q++) {
                FixImage f = shortTermImages[q];
                if (f != null) {
                    // loadTexture uploads the entry's texture if it is not yet loaded, then writes
                    // the entry's geometry into superGrid.
                    loadTexture(context, gl, f);
                }
            }
        }
        // The hardware buffers are generated only after every entry has written into superGrid,
        // and strip drawing starts after that.
        superGrid.generateHardwareBuffers(gl);
        superGrid.beginDrawingStrips(gl, true);

        // Restores density scaling, so decodes outside this method behave as BitmapFactory does by
        // default.
        resetBitmapTextureOption();

		if (GameHandler.WITH_MEMORYINFO) Utils.logHeap(SystemInfo.context.getClass(),"LoadImagesEnd");
        // Logs memory again after loading, mirroring the log at the start.
        if (GameHandler.WITH_MEMORYINFO) {
            ActivityManager am = (ActivityManager) SystemInfo.context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            Log.d("MEMORY_INFO", "LoadImagesEnd: availmem:"+mi.availMem+", lowMemory:"+mi.lowMemory+", thresold:"+mi.threshold);
        }
	}

    /**
     * Needs superGrid to be set, which loadAllTextures ensures. It has two independent steps:
     * upload the texture when its loaded flag is false, and register the entry in superGrid when
     * fixImageLoaded is false. flushTextures clears both flags.
     */
    public static void loadTexture(Context context, GL10 gl, FixImage f){
        assert gl != null;
        assert context != null;

        // The loaded flag lives on the texture. An entry whose texture field holds an object
        // already uploaded for another entry skips straight to registration.
        if (!f.texture.loaded){

            if (GameHandler.WITH_MEMORYINFO) Utils.logHeap(SystemInfo.context.getClass(),"LoadSSImageStart");

            // glGenTextures writes the new name into helpArray[0]. It is read into a local just
            // below, before later calls reuse the scratch array.
            gl.glGenTextures(1, helpArray, 0);
            // Every GL step is followed by glGetError, which also clears the flag, so an error is
            // tied to the step just made. The log fires only with withDebugger.
            int error = gl.glGetError();
            if (error != GL10.GL_NO_ERROR && GameHandler.withDebugger)
                Log.d("Texture Load 1", "GLError: "+error+" ("+ GLU.gluErrorString(error)+"): "+f.texture.textureId);
            assert error == GL10.GL_NO_ERROR;

            final int textureName = helpArray[0];
            // Binding first makes the texture parameters and upload below apply to this new name.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureName);
            error = gl.glGetError();
            if (error != GL10.GL_NO_ERROR && GameHandler.withDebugger)
                Log.d("Texture Load 2", "GLError: "+error+" ("+ GLU.gluErrorString(error)+"): "+f.texture.textureId);
            assert error == GL10.GL_NO_ERROR;

            // GL_GENERATE_MIPMAP has to be on before the texImage2D upload so OpenGL ES 1.1 builds
            // the mip levels from that upload. GL10-only contexts skip it.
            if (gl instanceof GL11 && OpenGLConfig.MIPMAPPING) {
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, 1F);
            }

            // Filter and wrap parameters are stored with the currently bound texture, so they must
            // follow glBindTexture.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, OpenGLConfig.VALUE_MIN_FILTER);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, OpenGLConfig.VALUE_MAG_FILTER);

            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, OpenGLConfig.VALUE_WRAP_S);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, OpenGLConfig.VALUE_WRAP_T);

            // The texture environment mode is texture-unit state, not texture-object state, so
            // this setting also affects other textures drawn on the same unit.
            gl.glTexEnvf(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE, OpenGLConfig.VALUE_ENV_MODE);

            // Decoded at the texture's width and height fields with density scaling off. The
            // resource is rescaled when its pixel size differs.
            final Bitmap bitmap = createBitmaps(f.texture.resourceId, (int)f.texture.width, (int)f.texture.height);

            // Uploads mip level 0 of the bound texture, with format and type taken from the
            // bitmap.
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            error = gl.glGetError();
            if (error != GL10.GL_NO_ERROR && GameHandler.withDebugger)
                Log.d("Texture Load 3", "GLError: "+error+" ("+ GLU.gluErrorString(error)+"): "+f.texture.textureId);
            assert error == GL10.GL_NO_ERROR;

            // The crop rectangle becomes state of the bound texture object, used by the OES
            // draw-texture path.
            if (gl instanceof GL11 && OpenGLConfig.ENABLE_DRAW_TEXTURE){
                ((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D,
                        GL11Ext.GL_TEXTURE_CROP_RECT_OES, f.crop, 0);
            }

            // The name is stored only after the upload. From then on flushTextures sees a name
            // other than -1 to delete.
            f.texture.textureId = textureName;
            error = gl.glGetError();
            if (error != GL10.GL_NO_ERROR && GameHandler.withDebugger)
                Log.d("Texture Load 4", "GLError: "+error+" ("+ GLU.gluErrorString(error)+"): "+f.texture.textureId);
            assert error == GL10.GL_NO_ERROR;
            f.texture.loaded = true;
            // texImage2D has already copied the pixels into GL, so the Java bitmap is recycled at
            // once.
            if (bitmap != null) {
                bitmap.recycle();
            }


            if (GameHandler.WITH_MEMORYINFO) Utils.logHeap(SystemInfo.context.getClass(),"LoadSSImageEnd");

        }

        // Runs whether or not the upload above happened, so every entry writes its geometry into
        // the grid even when its texture was uploaded by an earlier entry.
        if (!f.fixImageLoaded) {
            // Passes 0 and the entry's row, positions and uv to superGrid.set.
            superGrid.set(0, f.row, f.positions, f.uv);
            // flushTextures follows this link to release the grid's buffers and unlink the entry.
            f.grid = superGrid;
            f.fixImageLoaded = true;
        }

    }

    /**
     * Creates an image of the given size backed by the FixImage with the given identifier.
     *
     * @param width
     * @param height
     * @return
     */
    public static MyImage createImage(int id, float width, float height) {
        // Finds the entry by identifier and sizes a new MyImage. Scale is requested size over
        // entry size: 96 × 32 on a 64 × 64 entry gives scaleWidth 1.5 and scaleHeight 0.5. An
        // unknown id gives a null entry, and reading fx.width then throws NullPointerException.
        MyImage image = new MyImage();

        FixImage fx = getImageFromIdentifier(id);
        image.fx = fx;
        image.width = width;
        image.height = height;
        // The halves and scales are derived from the fields just set, so width and height must be
        // assigned first.
        image.halfHeight = image.height / 2;
        image.halfWidth = image.width / 2;
        image.scaleWidth = image.width / fx.width;
        image.scaleHeight = image.height / fx.height;
        return image;
    }

    /**
     * Resizes in place against the entry already held in fx, recomputing the halves and scales.
     * For example, width 128 on a 64-wide entry gives scaleWidth 2. It reads image.fx, so fx must
     * not be null.
     */
    public static void resetImage(MyImage image, float width, float height) {
        image.width = width;
        image.height = height;
        image.halfHeight = image.height / 2;
        image.halfWidth = image.width / 2;
        image.scaleWidth = image.width / image.fx.width;
        image.scaleHeight = image.height / image.fx.height;
    }

    /**
     * Like the other resetImage, but first switches fx to the entry with the given identifier. An
     * unknown id leaves fx null, and the scale computation then throws.
     */
    public static void resetImage(int id, MyImage image, float width, float height) {
        image.fx = getImageFromIdentifier(id);
        image.width = width;
        image.height = height;
        image.halfHeight = image.height / 2;
        image.halfWidth = image.width / 2;
        image.scaleWidth = image.width / image.fx.width;
        image.scaleHeight = image.height / image.fx.height;
    }

    /**
     * Builds one MyImage per identifier, all at the same size, in the order of id. An empty id
     * array gives an empty result.
     */
    public static MyImage[] createImage(int[] id, float width, float height) {
        MyImage[] images = new MyImage[id.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = createImage(id[i], width, height);
        }
        return images;
    }

    /**
     * Linear scan in table order that returns the first entry whose identifier equals id, or null
     * when none does. Each call walks up to every entry (184 in layout 0), and it throws
     * NullPointerException if initialize has not run.
     */
    public static FixImage getImageFromIdentifier(int id) {
        for (int i = 0; i < shortTermImages.length; i++) {
            if (shortTermImages[i].identifier == id) {
                return shortTermImages[i];
            }
        }
        return null;
    }

    /**
     * Returns the resource of the first bfh entry whose type equals bulletType, or -1 when none
     * matches. bfh entries were built from bulletIds_small with their array index as the second
     * constructor argument.
     */
    public static int getBitmapHUDFromBulletType(int bulletType) {
        int result = -1;
        for (int i = 0; i < bfh.length; i++) {
            BulletForHud b = bfh[i];
            if (b.type == bulletType) {
                result = b.resource;
                break;
            }
        }
        return result;
    }

    /**
     * Same search over bfm, whose entries come from bulletIds_big. It returns -1 when no type
     * matches, and it needs initialize first because bfm is null before.
     */
    public static int getBitmapMenuFromBulletType(int bulletType) {
        int result = -1;
        for (int i = 0; i < bfm.length; i++) {
            BulletForHud b = bfm[i];
            if (b.type == bulletType) {
                result = b.resource;
                break;
            }
        }
        return result;
    }
}
