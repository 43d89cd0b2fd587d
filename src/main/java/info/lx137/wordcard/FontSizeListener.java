/*
 * Seek bar handler for FontActivity that turns each user drag into a font size, previews it on the
 * sample text and stores it as the activity's result.
 */
package info.lx137.wordcard;

import android.util.TypedValue;
import android.widget.SeekBar;

final class FontSizeListener
  implements android.widget.SeekBar.OnSeekBarChangeListener
{

    FontSizeListener(FontActivity fontActivity)
    {
        this.fontActivity = fontActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        // Changes made by code, not by the user, are ignored, so a programmatic setProgress leaves
        // the stored size and result untouched.
        if(fromUser)
        {
            fontActivity.fontSize = seekbar.getProgress();
            System.out.println(fontActivity.fontSize);
            // Progress is applied as raw pixels.
            fontActivity.sampleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontActivity.fontSize);
            fontActivity.resultIntent.putExtra("font", fontActivity.fontSize);
            fontActivity.setResult(4, fontActivity.resultIntent);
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

    final FontActivity fontActivity;
}
