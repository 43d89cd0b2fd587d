/*
 * Shows the help page and lets its close control, wired to HelpCloseListener, finish the screen.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.os.Bundle;

import com.shengxue.na.bxz.voatingli.R;

/**
 * Help screen: how to use the cards, the list and the test.
 */
public class HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		findViewById(R.id.helpClose).setOnClickListener(new HelpCloseListener(this));
	}
}
