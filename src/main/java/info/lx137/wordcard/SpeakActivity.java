/*
 * Shows the saved speech rate as a whole percentage and lets the slider change it. A drag updates
 * speed and speedText, with speedLabels at hand for the text, and onPause stores the rate as a
 * fraction only after such a drag.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

/**
 * Speech rate screen: the slider gives the rate in hundredths (100 is normal). A chosen rate is
 * kept as "speaksize" (1 is normal) in the "survey" preferences, which Learning's speech reads.
 */
public class SpeakActivity extends Activity {
	int speed;
	TextView speedText;
	String[] speedLabels;
	Intent resultIntent = new Intent();
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speak);
		prefs = getSharedPreferences("survey", MODE_PRIVATE);
		// A saved 1.5 becomes 150 here; with nothing saved the rate is 100.
		speed = Math.round(prefs.getFloat("speaksize", 1) * 100);
		speedText = (TextView) findViewById(R.id.speedText);
		speedText.setText(String.valueOf(speed));
		speedLabels = getResources().getStringArray(R.array.speed_labels);

		SeekBar bar = (SeekBar) findViewById(R.id.speedBar);
		// Rates run from 0 to 200, that is, up to twice normal.
		bar.setMax(200);
		bar.setProgress(speed);
		bar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
		findViewById(R.id.speakClose).setOnClickListener(new SpeakCloseListener(this));
		// Closed without a drag, the result carries no rate.
		setResult(4, resultIntent);
	}

	@Override
	protected void onPause() {
		if (resultIntent.hasExtra("speaksize")) {
			// 150 goes back as 1.5, the scale the preference uses.
			prefs.edit().putFloat("speaksize", speed / 100f).commit();
		}
		super.onPause();
	}
}
