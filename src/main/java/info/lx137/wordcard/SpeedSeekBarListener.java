/*
 * Seek bar handler for SpeakActivity that stores each user-chosen speech speed, shows it with one
 * of five speedLabels entries and sets it as the activity's result under "speaksize".
 */
package info.lx137.wordcard;

import android.widget.SeekBar;

final class SpeedSeekBarListener
  implements android.widget.SeekBar.OnSeekBarChangeListener
{

    SpeedSeekBarListener(SpeakActivity speakActivity)
    {
        this.speakActivity = speakActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        if(fromUser)
        {
            speakActivity.speed = seekbar.getProgress();
            System.out.println(speakActivity.speed);
            int label;
            // Label bands: below 50 gives 0, 50 to 99 gives 1, exactly 100 gives 2, 101 to 150
            // gives 3 and above 150 gives 4, so 120 gives 3.
            if(speakActivity.speed < 50)
                label = 0;
            else
            if(speakActivity.speed < 100)
                label = 1;
            else
            if(speakActivity.speed > 150)
                label = 4;
            else
            if(speakActivity.speed > 100)
                label = 3;
            else
                label = 2;
            // The text is a fixed prefix around the chosen label, then a new line and the raw
            // speed number.
            speakActivity.speedText.setText("\u5F53\u524D\u8BED\u901F(" + speakActivity.speedLabels[label] + ")\uFF1A\n" + speakActivity.speed);
            speakActivity.resultIntent.putExtra("speaksize", speakActivity.speed);
            speakActivity.setResult(4, speakActivity.resultIntent);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    final SpeakActivity speakActivity;
}
