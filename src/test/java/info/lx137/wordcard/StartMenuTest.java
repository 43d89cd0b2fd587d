/*
 * Checks the launcher screen. Its three buttons start the learning, alphabet and test screens, and
 * the share icon sends the app's text through a chooser. The back icon and the back key both ask
 * before exiting, and the screen finishes only on the positive answer.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartMenuTest extends Screens {
	@Test
	public void buttonsOpenTheirScreens() {
		StartMenu start = startApp();
		tap(start, R.id.StartButton);
		// Each getNextStartedActivity takes its intent off the queue, so the next check sees only
		// the intent from its own tap.
		assertEquals(Learning.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		tap(start, R.id.SongButton);
		assertEquals(AlphabetList.class.getName(), start.intent.getComponent().getClassName());
		// Intent does not override equals, so this passes only if the started intent is the very
		// object held in start.intent.
		assertEquals(start.intent, shadowOf(start).getNextStartedActivity());
		tap(start, R.id.TestButton);
		assertEquals(Testing.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheTextThroughAChooser() {
		StartMenu start = startApp();
		tap(start, R.id.tjImageView);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(app.getString(R.string.sendtext), send.getStringExtra(Intent.EXTRA_TEXT));
		// With send "Share" and app_name "Cards", for example, the subject must read "Share:
		// Cards".
		assertEquals(app.getString(R.string.send) + ": " + app.getString(R.string.app_name),
				send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backAsksBeforeExiting() {
		StartMenu start = startApp();
		tap(start, R.id.backImageView);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.exitok), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dialog's queued work run before the screen is checked.
		idle();
		assertFalse(start.isFinishing());

		// true means the screen handles back itself; the exit dialog it opens becomes the latest
		// one.
		assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(start.isFinishing());
	}
}
