package info.lx137.wordcard;

import android.util.Log;
import android.view.View;

final class SpeakLongClickListener
  implements android.view.View.OnLongClickListener
{

    SpeakLongClickListener(Learning learning)
    {
        this.learning = learning;
    }

    /**
     * The match is greedy, so "go [v] on [x]" is spoken as "go ": everything from the first [ to
     * the last ] goes.
     */
    @Override
    public final boolean onLongClick(View view)
    {
        // drop the bracketed part before speaking
        learning.pendingText = learning.wordText.replaceAll("\\[.*\\]", "");
        Log.i("abc", (new StringBuilder("textEnglish=")).append(learning.wordText).toString());
        Log.i("abc", (new StringBuilder("speakTempString=")).append(learning.pendingText).toString());
        // Queue mode 0 is QUEUE_FLUSH, so a new press cuts off speech still playing.
        learning.tts.speak(learning.pendingText, 0, null);
        return true;
    }

    final Learning learning;
}
