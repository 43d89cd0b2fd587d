package info.lx137.wordcard;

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
    public final void onInit(int i)
    {
        // 0 is TextToSpeech.SUCCESS; -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. A
        // failed init is not logged.
        if(i == 0)
        {
            int j = learning.tts.setLanguage(Locale.ENGLISH);
            if(j == -1 || j == -2)
                Log.e("abc", "not use");
            else
                Log.e("abc", "use");
        }
    }

    final Learning learning;
}
