/*
 * Checks the word list opened by the Song button: it has 88 rows, it marks the card last seen, and
 * each row opens the card it describes.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AlphabetListTest extends Screens {
	ActivityController<AlphabetList> openList() {
		StartMenu start = startApp();
		tap(start, R.id.SongButton);
		return follow(start, AlphabetList.class);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int highlighted(ListView list) {
		// Returns the one highlighted row, or -1. A second coloured row, or a row in another
		// colour, fails the test. Every row must carry a ColorDrawable background, which
		// WordListAdapter always sets.
		int found = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Transparent is 0, so any other colour counts as a highlight.
			if (((ColorDrawable) row.getBackground()).getColor() != 0) {
				assertEquals(-1, found);
				assertEquals(0xfffb9a00, ((ColorDrawable) row.getBackground()).getColor());
				found = i;
			}
		}
		return found;
	}

	@Test
	public void eachRowShowsTheWordChineseAndPictureOfTheCardItOpens() {
		app.getSharedPreferences("survey", 0).edit().putInt("count", 10).commit();
		AlphabetList screen = openList().get();
		ListView list = screen.findViewById(R.id.zi_list);
		ListAdapter rows = list.getAdapter();
		assertEquals(88, rows.getCount());
		// Saved count 10 is the tenth card, which is row index 9: counts are one-based and rows
		// zero-based.
		assertEquals(9, highlighted(list));
		for (int i = 0; i < 88; i++) {
			View row = rows.getView(i, null, list);
			list.performItemClick(row, i, i);
			Learning card = follow(screen, Learning.class).get();
			assertEquals(text(card.getWindow().getDecorView(), R.id.wordCard2), text(row, R.id.title1));
			assertEquals(card.wordLetters, text(row, R.id.title2));
			ImageView picture = row.findViewById(R.id.img);
			// The message names the word, so a wrong picture says which row failed.
			assertEquals(text(row, R.id.title1), shadowOf(card.learningImage.getBackground()).getCreatedFromResId(),
					shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void aTapOpensThatCardAndIsRememberedAndBackCloses() {
		app.getSharedPreferences("survey", 0).edit().putInt("count", 10).commit();
		ActivityController<AlphabetList> screen = openList();
		ListView list = screen.get().findViewById(R.id.zi_list);
		// Tapping row 5 opens the sixth card, ball.
		list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
		Learning card = follow(screen.get(), Learning.class).get();
		assertEquals("ball", ((TextView) card.findViewById(R.id.wordCard2)).getText().toString());
		screen.pause().stop();
		// Pausing and stopping the list stores row 5 as count 6.
		assertEquals(6, app.getSharedPreferences("survey", 0).getInt("count", 0));

		AlphabetList again = openList().get();
		// The saved 6 comes back as highlighted row 5.
		assertEquals(5, highlighted((ListView) again.findViewById(R.id.zi_list)));
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}
}
