/*
 * Gives the screen tests one Robolectric setup. Before each test every media source gets default
 * media info, and each MediaPlayer the app makes is kept in players so that lastPlayer can find it
 * by its source. A test starts at startApp and moves on with follow. It then uses tap, idle and
 * waitFor to drive the main looper, so clicks and posted work run before the asserts.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Base of the screen tests: the host's media, the start, and following a screen to the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Screens {
	final Application app = RuntimeEnvironment.getApplication();
	/** Every player the app made, oldest first. */
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void hostMedia() {
		// ShadowMediaPlayer rejects a data source it has no media info for, so without this
		// provider any sound the app sets would fail.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The listener sees every player built, which keeps players in creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** The launcher screen, started from the package's launch intent as the host does. */
	StartMenu startApp() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartMenu.class.getName(), launch.getComponent().getClassName());
		// setup runs create through resume and visible, so the screen is laid out and can be
		// tapped.
		return Robolectric.buildActivity(StartMenu.class, launch).setup().get();
	}

	/** Starts the screen that from asked for last, which must be of the given class. */
	<T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		// getNextStartedActivity also removes the intent from the recorded queue, so each started
		// intent can be taken only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	/** Taps the view with this id. */
	static void tap(Activity screen, int id) {
		View view = screen.findViewById(id);
		// performClick returns true only when a click listener is set, so a view with no handler
		// fails here.
		assertTrue(view.performClick());
	}

	/** The screen's last view, and so all above it, gets its whole height inside the window. */
	static void assertFitsTheWindow(Activity screen, int lastId) {
		View last = screen.findViewById(lastId);
		int[] at = new int[2];
		last.getLocationInWindow(at);
		int height = last.getHeight();
		// UNSPECIFIED is 0, the same as makeMeasureSpec(0, UNSPECIFIED), so the view is measured
		// without limit. The laid-out height was read first because measure does not change it.
		last.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		assertEquals(last.getMeasuredHeight(), height);
		// at[1] is the view's top in the window: a top of 1700 with height 120 gives 1820, which
		// fits a 1920 window.
		assertTrue(at[1] + height <= screen.getWindow().getDecorView().getHeight());
	}

	/** The last player made from this resource or file. */
	MediaPlayer lastPlayer(Object source) {
		for (int i = players.size() - 1; i >= 0; i--) {
			ShadowMediaPlayer shadow = shadowOf(players.get(i));
			// An int resource id passed in is boxed to Integer and so matches getSourceResId; a
			// Uri matches players set from a file.
			if (source.equals(shadow.getSourceResId()) || source.equals(shadow.getSourceUri())) {
				return players.get(i);
			}
		}
		throw new AssertionError("no player for " + source);
	}

	/** Runs what waits on the main thread, such as a dialog button's click. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until the condition holds; work off the main thread may feed it. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds, about five seconds of sleep, idling each time so that work posted
		// from other threads runs.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
