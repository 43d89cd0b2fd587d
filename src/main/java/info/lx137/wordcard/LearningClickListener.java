package info.lx137.wordcard;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.shengxue.na.bxz.voatingli.R;

import java.io.File;

/**
 * Tap handler for the learning screen's image buttons; ids not listed are ignored.
 */
final class LearningClickListener
  implements android.view.View.OnClickListener, android.media.MediaPlayer.OnCompletionListener
{

    LearningClickListener(Learning learning)
    {
        this.learning = learning;
    }

    @Override
    public final void onClick(View view)
    {
        int i = ((ImageView)view).getId();
        switch(i)
        {
        case R.id.learning_imageview: 
            learning.sentenceSound.start();
            break;

        case R.id.backImageView: 
            learning.finish();
            break;

        case R.id.mkfImageViewC: 
            learning.targetWord = learning.wordLetters;
            // The prompt is please2, then the target word, then please3. For example, the target
            // "apple" gives please2 + "apple" + please3.
            Learning.startVoiceRecognition(learning, (new StringBuilder(String.valueOf((String)learning.getApplicationContext().getResources().getText(R.string.please2)))).append(learning.targetWord).append((String)learning.getApplicationContext().getResources().getText(R.string.please3)).toString());
            break;

        case R.id.mkfImageViewE: 
            learning.targetWord = learning.wordText;
            Learning.startVoiceRecognition(learning, (new StringBuilder(String.valueOf((String)learning.getApplicationContext().getResources().getText(R.string.please2)))).append(learning.targetWord).append((String)learning.getApplicationContext().getResources().getText(R.string.please3)).toString());
            break;

        case R.id.soundImageView: 
            // Recordings are named "a" + currentIndex + ".3gp" inside recordDir, so index 5 gives
            // recordDir + "a5.3gp"; recordDir must end with a separator.
            if((new File((new StringBuilder(String.valueOf(learning.recordDir))).append("a").append(Learning.currentIndex).append(".3gp").toString())).exists())
            {
                play(MediaPlayer.create(learning, Uri.parse((new StringBuilder("file://")).append(learning.recordDir).append("a").append(Learning.currentIndex).append(".3gp").toString())));
            } else
            {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(learning.getApplicationContext(), R.string.mkfc, 1).show();
            }
            break;

        // This ends the recording, swaps the stop icon back to the sound icon (8 is GONE, 0 is
        // VISIBLE) and plays the file at recordPath.
        case R.id.mkfStopImageViewC: 
            learning.vibrator.vibrate(120L);
            learning.recorder.stop();
            learning.recorder.release();
            learning.stopImage.setVisibility(8);
            learning.soundImage.setVisibility(0);
            Log.i("abc", (new StringBuilder("player mp3Path=")).append(learning.recordPath).toString());
            play(MediaPlayer.create(learning, Uri.parse((new StringBuilder("file://")).append(learning.recordPath).toString())));
            break;

        default:
            break;
        }
    }

    // A recording that cannot be played gives no player; each one is released when it ends.
    private void play(MediaPlayer player)
    {
        if(player == null)
            return;
        player.setOnCompletionListener(this);
        player.start();
    }

    @Override
    public final void onCompletion(MediaPlayer player)
    {
        player.release();
    }

    final Learning learning;
}
