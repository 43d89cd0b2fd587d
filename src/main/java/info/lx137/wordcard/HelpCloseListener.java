/*
 * Click handler that finishes the HelpActivity it was given, closing that screen whichever view
 * was clicked.
 */
package info.lx137.wordcard;

import android.view.View;

final class HelpCloseListener
  implements android.view.View.OnClickListener
{

    HelpCloseListener(HelpActivity helpActivity)
    {
        this.helpActivity = helpActivity;
    }

    @Override
    public final void onClick(View view)
    {
        helpActivity.finish();
    }

    final HelpActivity helpActivity;
}
