/*
 * Click handler that finishes the SpeakActivity it was built with, closing that screen whichever
 * view it is attached to.
 */
package info.lx137.wordcard;

import android.view.View;

final class SpeakCloseListener
  implements android.view.View.OnClickListener
{

    SpeakCloseListener(SpeakActivity speakActivity)
    {
        this.speakActivity = speakActivity;
    }

    @Override
    public final void onClick(View view)
    {
        speakActivity.finish();
    }

    final SpeakActivity speakActivity;
}
