/*
 * Shows a sample at the saved font size and lets the slider change it. A drag updates fontSize and
 * puts the "font" extra on resultIntent, and onPause saves the size only after such a drag.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

/**
 * Font screen: the slider sizes the sample letters in px. A chosen size is kept as "font" in
 * the "survey" preferences and handed back as the result's "font" extra.
 */
public class FontActivity extends Activity {
	int fontSize;
	TextView sampleText;
	Intent resultIntent = new Intent();
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font);
		prefs = getSharedPreferences("survey", MODE_PRIVATE);
		sampleText = (TextView) findViewById(R.id.fontSample);
		// With nothing saved, the size starts at the sample's layout size in px, so the slider
		// opens where the text already is.
		fontSize = prefs.getInt("font", (int) sampleText.getTextSize());
		sampleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

		SeekBar bar = (SeekBar) findViewById(R.id.fontBar);
		// Sizes above 200 px can't be picked.
		bar.setMax(200);
		bar.setProgress(fontSize);
		bar.setOnSeekBarChangeListener(new FontSizeListener(this));
		findViewById(R.id.fontClose).setOnClickListener(new FontCloseListener(this));
		// Closed without a drag, the result carries no size.
		setResult(4, resultIntent);
	}

	@Override
	protected void onPause() {
		if (resultIntent.hasExtra("font")) {
			// commit writes at once, so the card screen finds the new size as soon as this screen
			// has paused.
			prefs.edit().putInt("font", fontSize).commit();
		}
		super.onPause();
	}
}
