/*
 * Click handler that replays the current test card's sound, the card at soundIndex in cardOrder,
 * and vibrates briefly.
 */
package info.lx137.wordcard;

import android.view.View;

final class TestingSpeakListener
  implements android.view.View.OnClickListener
{

    TestingSpeakListener(Testing testing)
    {
        this.testing = testing;
    }

    @Override
    public final void onClick(View view)
    {
        testing.playSound(testing.cardOrder[testing.soundIndex]);
        testing.vibrator.vibrate(120L);
    }

    final Testing testing;
}
