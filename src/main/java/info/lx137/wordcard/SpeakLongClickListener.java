/*
 * Long-press handler that speaks the Learning screen's word text through its text-to-speech
 * engine, storing the spoken form in pendingText first.
 */
package info.lx137.wordcard;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

final class SpeakLongClickListener
  implements android.view.View.OnLongClickListener
{

    SpeakLongClickListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        // drop the bracketed part before speaking
        learning.pendingText = learning.wordText.replaceAll("\\[.*\\]", "");
        // The regex is greedy, so "a [x] b [y]" becomes "a ": everything from the first [ to the
        // last ] is removed.
        Log.i("abc", "textEnglish=" + learning.wordText);
        Log.i("abc", "speakTempString=" + learning.pendingText);
        // A new press cuts off speech still playing.
        learning.tts.speak(learning.pendingText, TextToSpeech.QUEUE_FLUSH, null);
        return true;
    }

    final Learning learning;
}
