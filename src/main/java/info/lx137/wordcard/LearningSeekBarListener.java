/*
 * Seek bar handler that makes the bar's position the current card index on Learning and reloads
 * that card, hiding the picture and phonetic text while the thumb is held.
 */
package info.lx137.wordcard;

import android.view.View;
import android.widget.SeekBar;

final class LearningSeekBarListener
  implements android.widget.SeekBar.OnSeekBarChangeListener
{

    LearningSeekBarListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // Every change, whether by user or by code, sets the static index and reloads the card.
        Learning.currentIndex = learning.progressBar.getProgress();
        learning.loadCard();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
        learning.learningImage.setVisibility(View.GONE);
        learning.phoneticText.setVisibility(View.GONE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        learning.learningImage.setVisibility(View.VISIBLE);
        learning.phoneticText.setVisibility(View.VISIBLE);
    }

    final Learning learning;
}
