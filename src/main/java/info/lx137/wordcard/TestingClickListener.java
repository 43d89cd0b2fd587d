/*
 * Answer handler for the Testing screen: the two picture buttons are the two choices, and
 * soundIndex picks which one counts as right (0 for the first, 1 for the second). A right pick
 * plays goodPlayer, waits a second, advances the progress bar and picks new cards. A wrong pick
 * replays the card's sound and records that card in answeredCards, lowering the score. Once
 * cardCount passes 88, either button only calls pickCards.
 */
package info.lx137.wordcard;

import android.util.Log;
import android.view.View;

import com.shengxue.na.bxz.voatingli.R;

final class TestingClickListener
  implements android.view.View.OnClickListener
{

    TestingClickListener(Testing testing)
    {
        this.testing = testing;
    }

    @Override
    public final void onClick(View view)
    {
        Log.v("abc", String.valueOf(testing.cardCount));
        switch(view.getId())
        {
        default:
            return;

        case R.id.backImageView: 
            testing.finish();
            return;

        case R.id.testing_imageview1: 
            testing.vibrator.vibrate(120L);
            if(testing.cardCount > 88)
                testing.pickCards();
            else
            {
                // Both answer paths stop and release wordPlayer before goodPlayer or the replay
                // starts, so the word audio does not overlap them.
                testing.wordPlayer.stop();
                testing.wordPlayer.release();
                if(testing.soundIndex == 0)
                {
                    testing.goodPlayer.start();
                    try
                    {
                        // The sleep runs on the UI thread, holding the current cards on screen for
                        // a second while goodPlayer plays before pickCards.
                        Thread.sleep(1000L);
                    }
                    catch(InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    testing.progressBar.setProgress(testing.cardCount);
                    testing.pickCards();
                } else
                {
                    testing.playSound(testing.cardOrder[testing.soundIndex]);
                    // answeredCards is keyed by card, so missing the same card twice still counts
                    // once.
                    if(testing.answeredCards.get(testing.cardOrder[testing.soundIndex]) == null)
                        testing.answeredCards.put(testing.cardOrder[testing.soundIndex], new Integer(1));
                }
                // The score counts the 44 rounds. With 3 cards missed, (44 - 3) / 44 * 100 = 93.2,
                // shown as 93 after truncation.
                testing.testLabel.setText((String)testing.getApplicationContext().getResources().getText(R.string.testmark) + (int)((44 - testing.answeredCards.size()) / 44D * 100D));
            }
            return;

        case R.id.testing_imageview2: 
            testing.vibrator.vibrate(120L);
            if(testing.cardCount > 88)
            {
                testing.pickCards();
                return;
            }
            break;
        }
        // Only the second button reaches this code, which mirrors the first button's branch with
        // soundIndex 1 as the right answer.
        testing.wordPlayer.stop();
        testing.wordPlayer.release();
        if(testing.soundIndex == 1)
        {
            testing.goodPlayer.start();
            try
            {
                Thread.sleep(1000L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            testing.progressBar.setProgress(testing.cardCount);
            testing.pickCards();
        } else
        {
            testing.playSound(testing.cardOrder[testing.soundIndex]);
            if(testing.answeredCards.get(testing.cardOrder[testing.soundIndex]) == null)
                testing.answeredCards.put(testing.cardOrder[testing.soundIndex], new Integer(1));
        }
        testing.testLabel.setText((String)testing.getApplicationContext().getResources().getText(R.string.testmark) + (int)((44 - testing.answeredCards.size()) / 44D * 100D));
        return;
    }

    final Testing testing;
}
