/*
 * Dialog button handler for a Learning screen; any click passes false to adView.a, whichever
 * button index the dialog reports.
 */
package info.lx137.wordcard;

import android.content.DialogInterface;

final class ConfirmNoListener
  implements android.content.DialogInterface.OnClickListener
{

    ConfirmNoListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        learning.adView.a(false);
    }

    final Learning learning;
}
