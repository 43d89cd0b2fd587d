/*
 * Dispatches clicks on the Learning screen by view id: sentence playback, leaving the screen,
 * voice recognition prompts for either form of the word, and playback or finishing of the user's
 * own recording. It is also the completion listener for every MediaPlayer it starts, so each
 * player is released when playback ends. The stop branch expects LearningLongClickListener to have
 * started learning.recorder and shown the stop icon first.
 */
package info.lx137.wordcard;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.shengxue.na.bxz.voatingli.R;

import java.io.File;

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
        switch(view.getId())
        {
        case R.id.learning_imageview: 
            learning.sentenceSound.start();
            break;

        case R.id.backImageView: 
            learning.finish();
            break;

        case R.id.mkfImageViewC: 
            learning.targetWord = learning.wordLetters;
            // The prompt is the please2 text, the chosen word, then the please3 text; the C icon
            // uses wordLetters and the E icon uses wordText.
            Learning.startVoiceRecognition(learning, learning.getApplicationContext().getResources().getText(R.string.please2) + learning.targetWord + learning.getApplicationContext().getResources().getText(R.string.please3));
            break;

        case R.id.mkfImageViewE: 
            learning.targetWord = learning.wordText;
            Learning.startVoiceRecognition(learning, learning.getApplicationContext().getResources().getText(R.string.please2) + learning.targetWord + learning.getApplicationContext().getResources().getText(R.string.please3));
            break;

        case R.id.soundImageView: 
            // The saved recording for the current card is found by name, recordDir + "a" +
            // currentIndex + ".3gp", so index 5 looks for a5.3gp; if it is absent the mkfc toast
            // is shown.
            if(new File(learning.recordDir + "a" + Learning.currentIndex + ".3gp").exists())
            {
                play(MediaPlayer.create(learning, Uri.parse("file://" + learning.recordDir + "a" + Learning.currentIndex + ".3gp")));
            } else
            {
                Toast.makeText(learning.getApplicationContext(), R.string.mkfc, Toast.LENGTH_LONG).show();
            }
            break;

        // This ends the recording, swaps the stop icon back to the sound icon and plays the file
        // at recordPath.
        case R.id.mkfStopImageViewC: 
            learning.vibrator.vibrate(120L);
            learning.recorder.stop();
            learning.recorder.release();
            learning.stopImage.setVisibility(View.GONE);
            learning.soundImage.setVisibility(View.VISIBLE);
            Log.i("abc", "player mp3Path=" + learning.recordPath);
            play(MediaPlayer.create(learning, Uri.parse("file://" + learning.recordPath)));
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
        // Releasing here frees the player once it finishes, since play keeps no reference to it.
        player.release();
    }

    final Learning learning;
}
