/*
 * Dialog button listener that finishes the owning activity whichever button index it receives; it
 * serves as the exit confirmation's positive button.
 */
package info.lx137.wordcard.tool;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	FinishOnClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
