package amep.games.angryfrogs;

import java.io.File;
import java.io.FileOutputStream;

import amep.games.angryfrogs.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;

/**
 * The start command of the README (not a test): runs the Game activity, prints the screen,
 * writes target/screen.png, then clicks the texts given as -Dclicks=A,B,... one after the other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The game is played in landscape, as its manifest asks
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameLauncher {

	@Test
	public void start() throws Exception {
		StubServer.start();
		// a device has an android id, Robolectric none
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "launcher");
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		Screen.idle();
		System.out.println("== screen ==\n" + Screen.show(game));
		String clicks = System.getProperty("clicks", "");
		for (String text : clicks.split(",")) {
			if (text.trim().length() == 0)
				continue;
			Screen.click(game, text.trim());
			System.out.println("== after clicking " + text.trim() + " ==\n" + Screen.show(game));
		}
		View v = Screen.top(game);
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screen.png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen written to target/screen.png");
	}
}
