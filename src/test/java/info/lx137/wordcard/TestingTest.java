/*
 * Plays through the test screen, which shows two pictures and plays the word of one of them;
 * soundIndex 0 makes the first picture right, any other value the second. The helpers read the
 * score text and check that the playing word's raw resource and the right picture's background
 * share an entry name. The tests cover a right pick, wrong picks with their replay and score, the
 * release of players, and a full run of 44 rounds.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class TestingTest extends Screens {
	/**
	 * Opens the test the way a user does, so Testing gets the intent that StartMenu sends.
	 */
	ActivityController<Testing> openTest() {
		StartMenu start = startApp();
		tap(start, R.id.TestButton);
		return follow(start, Testing.class);
	}

	static int rightPicture(Testing test) {
		return test.soundIndex == 0 ? R.id.testing_imageview1 : R.id.testing_imageview2;
	}

	static int wrongPicture(Testing test) {
		return test.soundIndex == 0 ? R.id.testing_imageview2 : R.id.testing_imageview1;
	}

	String score(Testing test) {
		return ((TextView) test.findViewById(R.id.test)).getText().toString();
	}

	/** The word whose sound plays is the one whose picture is the right pick. */
	void assertPlaysTheRightWord(Testing test) {
		assertTrue(test.wordPlayer.isPlaying());
		// Only entry names are compared, so a drawable named cat matches a raw sound named cat.
		String picture = app.getResources().getResourceEntryName(shadowOf(
				test.findViewById(rightPicture(test)).getBackground()).getCreatedFromResId());
		assertEquals(picture, app.getResources().getResourceEntryName(shadowOf(test.wordPlayer).getSourceResId()));
	}

	@Test
	public void aRightPickMovesOnAndRaisesTheBar() {
		Testing test = openTest().get();
		assertFitsTheWindow(test, R.id.bar);
		assertPlaysTheRightWord(test);
		int bar = test.progressBar.getProgress();
		int[] firstPair = test.cardOrder.clone();
		tap(test, rightPicture(test));
		// The shadow vibrator keeps the length of the last vibration.
		assertEquals(120, shadowOf(test.vibrator).getMilliseconds());
		assertTrue(lastPlayer(R.raw.good).isPlaying());
		// Both slots must change, so the new pair repeats neither card in its old place.
		assertFalse(firstPair[0] == test.cardOrder[0] || firstPair[1] == test.cardOrder[1]);
		assertPlaysTheRightWord(test);
		tap(test, rightPicture(test));
		// One step per right pick, two in all.
		assertEquals(bar + 2, test.progressBar.getProgress());
		assertEquals(app.getString(R.string.testmark) + "100", score(test));
	}

	@Test
	public void aWrongPickReplaysAndCountsOneMissACard() {
		ActivityController<Testing> screen = openTest();
		Testing test = screen.get();
		MediaPlayer first = test.wordPlayer;
		tap(test, wrongPicture(test));
		assertNotSame(first, test.wordPlayer);
		assertPlaysTheRightWord(test);
		// One missed round out of 44 gives 43 × 100 / 44, which is 97 with the fraction dropped.
		assertEquals(app.getString(R.string.testmark) + "97", score(test));
		tap(test, wrongPicture(test));
		// A second miss on the same card costs nothing more.
		assertEquals(app.getString(R.string.testmark) + "97", score(test));

		MediaPlayer before = test.wordPlayer;
		tap(test, R.id.soundImageView);
		assertNotSame(before, test.wordPlayer);
		// END is the shadow state after release, so the replay made a new player and freed the old
		// one.
		assertEquals(State.END, shadowOf(before).getState());
		assertPlaysTheRightWord(test);

		// The back key is consumed without finishing; only the back icon finishes the screen.
		assertTrue(test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(test.isFinishing());
		tap(test, R.id.backImageView);
		assertTrue(test.isFinishing());
		screen.pause().stop().destroy();
		// After destroy, both the word player and the good player must be released.
		assertEquals(State.END, shadowOf(test.wordPlayer).getState());
		assertEquals(State.END, shadowOf(test.goodPlayer).getState());
	}

	@Test
	public void aWholeTestShowsEveryCardAndScoresTheRoundsWithoutAMiss() {
		Testing test = openTest().get();
		Set<Integer> shown = new HashSet<>();
		for (int round = 0; round < 44; round++) {
			shown.add(test.cardOrder[0]);
			shown.add(test.cardOrder[1]);
			// Misses on rounds 0, 11, 22 and 33 spoil four rounds: 40 × 100 / 44 is 90 with the
			// fraction dropped.
			if (round % 11 == 0) {
				tap(test, wrongPicture(test));
			}
			tap(test, rightPicture(test));
		}
		// 88 distinct ids over 44 pairs means no card was shown twice.
		assertEquals(88, shown.size());
		assertEquals(app.getString(R.string.testmark) + "90", ShadowToast.getTextOfLatestToast());
		// The final score shows both as a toast and in the score text.
		assertEquals(ShadowToast.getTextOfLatestToast(), score(test));
	}
}
