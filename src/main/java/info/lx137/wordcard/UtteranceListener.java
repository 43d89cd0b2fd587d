/*
 * Utterance completion callback for Learning that only logs the id of each finished utterance and
 * changes no state.
 */
package info.lx137.wordcard;

import android.util.Log;

final class UtteranceListener
  implements android.speech.tts.TextToSpeech.OnUtteranceCompletedListener
{

    UtteranceListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onUtteranceCompleted(String utteranceId)
    {
        Log.e("abc", "utteranceId=" + utteranceId);
    }

    final Learning learning;
}
