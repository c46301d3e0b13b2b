package amep.games.angryfrogs.infoinit;

import amep.games.angryfrogs.R;
import amep.games.angryfrogs.UserProfile;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sounds, played through a SoundPool when the profile has the sound on.
 */
public class Music {

	public static final int MUSIC_OFF = 0;
	public static final int MUSIC_ON = 1;

	// Sound ids the game asks for
	public static final int SOUND_TNT_EXPLOSION = 20;

	private static SoundPool soundPool = null;
	private static int tntExplosionSound = -1;

	public static void runSound(int sound) {
		if (UserProfile.getSoundEnabled() != MUSIC_ON || SystemInfo.context == null)
			return;
		if (soundPool == null) {
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			tntExplosionSound = soundPool.load(SystemInfo.context, R.raw.explosion, 1);
		}
		switch (sound) {
		case SOUND_TNT_EXPLOSION:
			soundPool.play(tntExplosionSound, 1f, 1f, 1, 0, 1f);
			break;
		}
	}

	public static void releaseAllMusicInstances() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}
}
