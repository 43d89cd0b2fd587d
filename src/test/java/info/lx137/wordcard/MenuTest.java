/*
 * Checks the options-menu screens: help, about and brightness from the start screen, font size and
 * speech rate round trips from the card screen, the app list, share and exit. The helpers act as
 * the host and the user. choose opens a menu and picks an item, drag plays a user drag, and
 * roundTrip runs a result-4 screen until it closes and returns its result to the card screen.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MenuTest extends Screens {
	/** Opens the screen's options menu and picks the item, as the host does. */
	static void choose(Activity screen, int item) {
		// A fresh RoboMenu is used each time. onCreateOptionsMenu must fill it and return true,
		// and the item must have a title before it is selected.
		RoboMenu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(item).getTitle());
		screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
	}

	Learning openCards() {
		StartMenu start = startApp();
		tap(start, R.id.StartButton);
		return follow(start, Learning.class).get();
	}

	/** Drags the slider to value, as a user does. */
	static void drag(Activity screen, int slider, int value) {
		SeekBar bar = screen.findViewById(slider);
		bar.setProgress(value);
		// setProgress alone reports fromUser false, which BrightnessActivity ignores, so the
		// listener is called again as a user drag would call it.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, value, true);
	}

	/** Opens the screen for result 4 from the card screen, lets use act on it, closes it and hands its result back. */
	<T extends Activity> T roundTrip(Learning learning, int item, Class<T> type, java.util.function.Consumer<T> use) {
		choose(learning, item);
		ShadowActivity.IntentForResult asked = shadowOf(learning).getNextStartedActivityForResult();
		assertEquals(4, asked.requestCode);
		ActivityController<T> screen = Robolectric.buildActivity(type, asked.intent).setup();
		use.accept(screen.get());
		// The font and speech screens each have their own close control.
		screen.get().findViewById(type == FontActivity.class ? R.id.fontClose : R.id.speakClose).performClick();
		assertTrue(screen.get().isFinishing());
		// Pausing the closed screen runs its onPause, which writes the preference before the
		// result comes back.
		screen.pause().stop().destroy();
		// The result code and intent are handed back as the host would after the screen finishes.
		shadowOf(learning).receiveResult(asked.intent, shadowOf(screen.get()).getResultCode(),
				shadowOf(screen.get()).getResultIntent());
		return screen.get();
	}

	static float letterSize(Learning learning, int id) {
		return ((TextView) learning.findViewById(id)).getTextSize();
	}

	@Test
	public void helpAboutAndBrightness() {
		StartMenu start = startApp();
		choose(start, R.id.menu_help);
		HelpActivity help = follow(start, HelpActivity.class).get();
		tap(help, R.id.helpClose);
		assertTrue(help.isFinishing());

		choose(start, R.id.menu_about);
		AboutActivity about = follow(start, AboutActivity.class).get();
		ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());

		choose(start, R.id.menu_brightness);
		BrightnessActivity brightness = follow(start, BrightnessActivity.class).get();
		// 200 reaches both the system setting and the window, as 200 / 255.
		drag(brightness, R.id.brightnessBar, 200);
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		assertEquals(200 / 255f, brightness.getWindow().getAttributes().screenBrightness, 0.001);
		// Reopening reads the system value back into the slider.
		choose(start, R.id.menu_brightness);
		assertEquals(200, ((SeekBar) follow(start, BrightnessActivity.class).get()
				.findViewById(R.id.brightnessBar)).getProgress());
	}

	@Test
	public void fontSizeShowsAtOnceAndStays() {
		Learning learning = openCards();
		float before = letterSize(learning, R.id.textView1);
		// A round trip without a drag carries no size, so the letters keep their size.
		roundTrip(learning, R.id.menu_font, FontActivity.class, font -> { });
		assertEquals(before, letterSize(learning, R.id.textView1), 0);

		FontActivity font = roundTrip(learning, R.id.menu_font, FontActivity.class,
				screen -> drag(screen, R.id.fontBar, 70));
		// Sizes are in px, so 70 on the slider gives a getTextSize of 70.
		assertEquals(70, font.sampleText.getTextSize(), 0);
		for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4}) {
			assertEquals(70, letterSize(learning, id), 0);
		}
		assertEquals(70, app.getSharedPreferences("survey", 0).getInt("font", 0));
		// A new card screen reads the saved 70 from the survey preferences.
		assertEquals(70, letterSize(openCards(), R.id.textView4), 0);
		choose(learning, R.id.menu_font);
		FontActivity reopened = Robolectric.buildActivity(FontActivity.class,
				shadowOf(learning).getNextStartedActivityForResult().intent).setup().get();
		// The reopened slider starts at the saved 70.
		assertEquals(70, ((SeekBar) reopened.findViewById(R.id.fontBar)).getProgress());
	}

	@Test
	public void speechRateTakesOnTheNextCard() {
		Learning learning = openCards();
		float letters = letterSize(learning, R.id.textView1);
		roundTrip(learning, R.id.menu_mspeak, SpeakActivity.class, speak -> { });
		// Without a drag, the stored rate stays at 1.
		assertEquals(1f, app.getSharedPreferences("survey", 0).getFloat("speaksize", 1), 0);

		SpeakActivity speak = roundTrip(learning, R.id.menu_mspeak, SpeakActivity.class, screen -> {
			// The saved 1 opens the slider at 100.
			assertEquals(100, ((SeekBar) screen.findViewById(R.id.speedBar)).getProgress());
			drag(screen, R.id.speedBar, 150);
		});
		assertEquals("当前语速(快)：\n150", speak.speedText.getText().toString());
		// The speech rate leaves the letter sizes alone.
		assertEquals(letters, letterSize(learning, R.id.textView1), 0);
		assertEquals(1.5f, app.getSharedPreferences("survey", 0).getFloat("speaksize", 1), 0);

		// The new rate takes effect when the next card is shown, so after a swipe the speech
		// parameters carry rate 150.
		LearningTest.swipe(learning, 300, 100, 100, 100);
		Bundle params = ReflectionHelpers.getField(learning.tts, "mParams");
		assertEquals(150, params.getInt("rate"));
		learning.findViewById(R.id.wordCard2).performLongClick();
		// The long press speaks the current card's wordText.
		assertEquals(learning.wordText, ((ShadowTextToSpeech) shadowOf(learning.tts)).getLastSpokenText());
	}

	@Test
	public void appListLaunchesAnInstalledAppOrSearchesTheStore() {
		StartMenu start = startApp();
		choose(start, R.id.menu_list_switch);
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] {"宝宝英语单词卡", "宝宝汉字卡"}, list.getItems());
		// Item 0 names this app, so its launcher, StartMenu, starts.
		list.clickOnItem(0);
		assertEquals(StartMenu.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

		// Item 1 isn't installed, so a store search opens and the booklisterr toast explains why.
		choose(start, R.id.menu_list_switch);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent store = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("http://www.anzhi.com/search.php?search_key=info.lx137.hanzicard"), store.getData());
		assertEquals(app.getString(R.string.booklisterr), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareAndExitFromTheCards() {
		Learning learning = openCards();
		// Sharing starts a chooser whose wrapped intent carries the sendtext string.
		choose(learning, R.id.menu_software_share);
		Intent chooser = shadowOf(learning).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app.getString(R.string.sendtext), send.getStringExtra(Intent.EXTRA_TEXT));
		choose(learning, R.id.menu_exit);
		assertTrue(learning.isFinishing());
	}
}
