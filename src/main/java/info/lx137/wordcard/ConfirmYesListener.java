/*
 * Dialog button handler for a Learning screen; any click passes true to adView.a, whichever button
 * index the dialog reports.
 */
package info.lx137.wordcard;

import android.content.DialogInterface;

final class ConfirmYesListener
  implements android.content.DialogInterface.OnClickListener
{

    ConfirmYesListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        learning.adView.a(true);
    }

    final Learning learning;
}
