/*
 * Dialog button listener that only closes the dialog and leaves the activity running; it serves as
 * the exit confirmation's negative button.
 */
package info.lx137.wordcard.tool;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissOnClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
