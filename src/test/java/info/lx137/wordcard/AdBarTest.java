/*
 * Checks the ad bar each screen hosts. It must show and log an ad, a tap must log a signed click
 * report, closing must ask first, and bad ad data must leave the bar empty. The helpers read the
 * view tree and Robolectric's captured log, and every test waits for loading to finish before it
 * asserts.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.galribex.AdView;
import com.galribex.ad.AdAdapter;
import com.galribex.model.AdRation;
import com.galribex.util.Checksum;
import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdBarTest extends Screens {
	static AdView bar(Activity screen) {
		// The bar is taken to be the first child of R.id.adLayout.
		return (AdView) ((ViewGroup) screen.findViewById(R.id.adLayout)).getChildAt(0);
	}

	/**
	 * Searches direct children only and returns the first of the type, or null. A WebView child is
	 * the sign that an ad has loaded.
	 */
	static <T extends View> T child(ViewGroup group, Class<T> type) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (type.isInstance(group.getChildAt(i))) {
				return type.cast(group.getChildAt(i));
			}
		}
		return null;
	}

	static String logged(String tag, String text) {
		// Returns the first message under the tag that contains the text, or null when there is
		// none.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return item.msg;
			}
		}
		return null;
	}

	Learning openCards() throws InterruptedException {
		StartMenu start = startApp();
		tap(start, R.id.StartButton);
		Learning learning = follow(start, Learning.class).get();
		// Waits until an ad has loaded, so each test starts with an ad on show.
		waitFor(() -> child(learning.adView, WebView.class) != null);
		return learning;
	}

	@Test
	public void everyScreenShowsThePlaceholderAd() throws InterruptedException {
		StartMenu start = startApp();
		int[] buttons = {R.id.StartButton, R.id.SongButton, R.id.TestButton};
		Class<?>[] screens = {Learning.class, AlphabetList.class, Testing.class};
		for (int i = 0; i < 3; i++) {
			// Cleared on every pass, so the onDisplayAd check sees only this screen's log.
			ShadowLog.clear();
			tap(start, buttons[i]);
			Activity screen = follow(start, screens[i].asSubclass(Activity.class)).get();
			waitFor(() -> child(bar(screen), WebView.class) != null);
			assertTrue(logged("abc", "onDisplayAd") != null);
		}
	}

	@Test
	public void aTapOnTheAdReachesTheScreenAndLogsASignedReport() throws InterruptedException {
		Learning learning = openCards();
		ShadowLog.clear();
		child(learning.adView, WebView.class).performClick();
		assertTrue(logged("abc", "onClickAd") != null);
		waitFor(() -> logged("AdLog", "report click") != null);
		String report = logged("AdLog", "report click");
		assertTrue(report, report.contains("appkey=YOUR_ADVIEW_SDK_KEY"));
		// Both checks must be 32 lowercase hex digits, and icheck must equal Checksum.compute of
		// pcheck followed by the app key. The signature is recomputed here rather than compared
		// with a fixed value.
		Matcher pcheck = Pattern.compile("pcheck=([0-9a-f]{32})").matcher(report);
		Matcher icheck = Pattern.compile("icheck=([0-9a-f]{32})").matcher(report);
		assertTrue(report, pcheck.find() && icheck.find());
		assertEquals(Checksum.compute(pcheck.group(1) + "YOUR_ADVIEW_SDK_KEY"), icheck.group(1));
	}

	@Test
	public void theCloseControlAsksAndOnlyYesHidesTheBar() throws InterruptedException {
		Learning learning = openCards();
		Button close = child(learning.adView, Button.class);
		close.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// idle runs the dialog's posted work before the bar's visibility is read.
		idle();
		assertEquals(View.VISIBLE, learning.adView.getVisibility());
		close.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(View.GONE, learning.adView.getVisibility());
	}

	@Test
	public void anUnknownTypeOrAFailedFetchRollsOverToAnEmptyBar() throws InterruptedException {
		Learning learning = openCards();
		// Ration type 99 isn't supported: it is logged, no WebView appears, and handleClick then
		// throws.
		AdAdapter.loadAd(learning.adView, new AdRation(99, "9", "key"));
		assertTrue(logged("AdLog", "Unsupported ration type: 99") != null);
		idle();
		assertNull(child(learning.adView, WebView.class));
		try {
			AdAdapter.handleClick();
			fail();
		} catch (Exception e) {
			assertEquals("On Click failed", e.getMessage());
		}

		ShadowLog.clear();
		// A bar whose fetch fails moves on to the next ration, finds none and stays without a
		// WebView.
		AdView empty = new com.galribex.b_2(learning, "");
		waitFor(() -> logged("AdLog", "FetchSuizongAD failure") != null);
		waitFor(() -> logged("AdLog", "next none") != null);
		assertNull(child(empty, WebView.class));
	}
}
