/*
 * Runs as a single Robolectric test under native graphics, so drawing the window produces real
 * pixels.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app, starts the package's launcher activity and
 * saves a picture of its window as target/start-screen.png. The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		// Answers every media source with empty media info, so media players set up while the
		// screen starts don't fail on their sources.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the launcher through the package manager, so the test follows the manifest
		// rather than a fixed class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup drives create, start, resume and visibility, so the window has a size by the time
		// it is drawn.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so quality 100 has no effect on it.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + screen.getName() + "; its window is in target/start-screen.png");
	}
}
