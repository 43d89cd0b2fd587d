/*
 * Click handler that finishes the FontActivity it was built with, closing that screen whichever
 * view it is attached to.
 */
package info.lx137.wordcard;

import android.view.View;

final class FontCloseListener
  implements android.view.View.OnClickListener
{

    FontCloseListener(FontActivity fontActivity)
    {
        this.fontActivity = fontActivity;
    }

    @Override
    public final void onClick(View view)
    {
        fontActivity.finish();
    }

    final FontActivity fontActivity;
}
