/*
 * Builds the start screen and wires its controls. The Start, Song and Test buttons share one
 * StartMenuClickListener, which opens Learning, AlphabetList or Testing for them. The share and
 * back icons share one ShareClickListener.
 */
package info.lx137.wordcard;

import android.content.Intent;
import android.os.Bundle;

import com.shengxue.na.bxz.voatingli.R;

import info.lx137.wordcard.tool.BaseActivity;

/**
 * Start screen: the learn, list and test buttons, with share and back icons.
 */
public class StartMenu extends BaseActivity {
	/** The intent of the screen last opened from a button. */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_menu);

		// One listener instance serves all three buttons, so each click must be told apart by the
		// view it arrives with.
		StartMenuClickListener buttonListener = new StartMenuClickListener(this);
		findViewById(R.id.StartButton).setOnClickListener(buttonListener);
		findViewById(R.id.SongButton).setOnClickListener(buttonListener);
		findViewById(R.id.TestButton).setOnClickListener(buttonListener);

		ShareClickListener iconListener = new ShareClickListener(this);
		findViewById(R.id.tjImageView).setOnClickListener(iconListener);
		findViewById(R.id.backImageView).setOnClickListener(iconListener);
	}
}
