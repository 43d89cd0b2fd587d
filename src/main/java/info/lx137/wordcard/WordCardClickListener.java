/*
 * Click handler for the Learning screen that replays audio: both word card views start wordSound,
 * textView0 starts sentenceSound, and other ids do nothing.
 */
package info.lx137.wordcard;

import android.view.View;

import com.shengxue.na.bxz.voatingli.R;

final class WordCardClickListener
  implements android.view.View.OnClickListener
{

    WordCardClickListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.wordCard2:
            // The players belong to Learning; this handler only starts them and never releases
            // them.
            learning.wordSound.start();
            break;

        case R.id.wordCard3:
            learning.wordSound.start();
            break;

        case R.id.textView0:
            learning.sentenceSound.start();
            break;

        default:
            break;
        }
    }

    final Learning learning;
}
