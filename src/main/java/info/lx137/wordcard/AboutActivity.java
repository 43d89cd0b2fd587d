/*
 * Shows the about page: onCreate only inflates R.layout.about, whose first text view carries the
 * app's name.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.os.Bundle;

import com.shengxue.na.bxz.voatingli.R;

/**
 * About screen: the app's name and what it is.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
