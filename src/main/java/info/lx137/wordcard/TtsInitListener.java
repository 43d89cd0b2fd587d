/*
 * Initialization callback for the Learning screen's text-to-speech engine; on success it switches
 * the engine to English and logs whether that language can be used.
 */
package info.lx137.wordcard;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

final class TtsInitListener
  implements android.speech.tts.TextToSpeech.OnInitListener
{

    TtsInitListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onInit(int status)
    {
        // A failed init is not logged.
        if(status == TextToSpeech.SUCCESS)
        {
            int result = learning.tts.setLanguage(Locale.ENGLISH);
            // Missing data and an unsupported language both count as unusable; any other result
            // logs use.
            if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                Log.e("abc", "not use");
            else
                Log.e("abc", "use");
        }
    }

    final Learning learning;
}
