/*
 * Lets the slider drive both the system brightness setting and this window's own brightness, so a
 * drag shows on this window at once.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.shengxue.na.bxz.voatingli.R;

/**
 * Brightness screen: the slider sets the screen brightness (0 to 255), shown at once on this
 * window.
 */
public class BrightnessActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brightness);
		SeekBar bar = (SeekBar) findViewById(R.id.brightnessBar);
		bar.setMax(255);
		// Starts at the current system value, or 128 when none is stored.
		bar.setProgress(Settings.System.getInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 128));
		bar.setOnSeekBarChangeListener(this);
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags write back; the setProgress call in onCreate also reports here, with
		// fromUser false.
		if (fromUser) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
					progress);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// Window brightness is a fraction, so 200 becomes 200 / 255, about 0.78.
			params.screenBrightness = progress / 255f;
			getWindow().setAttributes(params);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
