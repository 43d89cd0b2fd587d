/*
 * Long-press handler for the Learning screen: the two microphone icons send the chosen form of the
 * word to a translation helper, and the sound icon starts a recording and swaps in the stop icon
 * that LearningClickListener later handles.
 */
package info.lx137.wordcard;

import android.view.View;

import com.shengxue.na.bxz.voatingli.R;

final class LearningLongClickListener
  implements android.view.View.OnLongClickListener
{

    LearningLongClickListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        switch(view.getId())
        {
        case R.id.mkfImageViewC:
            learning.targetWord = learning.wordLetters;
            Learning.translateToEnglish(learning, learning.targetWord);
            break;

        case R.id.mkfImageViewE:
            learning.targetWord = learning.wordText;
            Learning.translateFromEnglish(learning, learning.targetWord);
            break;

        case R.id.soundImageView:
            learning.vibrator.vibrate(120L);
            Learning.startRecording(learning);
            // The stop icon replaces the sound icon.
            learning.stopImage.setVisibility(View.VISIBLE);
            learning.soundImage.setVisibility(View.GONE);
            break;

        default:
            break;
        }
        // Returning true for every view, unknown ids included, consumes the long press so no
        // ordinary click follows it.
        return true;
    }

    final Learning learning;
}
