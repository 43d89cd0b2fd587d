/*
 * Periodic callback for an AudioRecord that drains one buffer of audio into the AudioRecorder's
 * output stream, counts the bytes written and keeps the highest sample seen in peak. If the write
 * fails, the recording is stopped.
 */
package info.lx137.wordcard;

import android.media.AudioRecord;
import android.util.Log;

import java.io.IOException;

final class RecordPeakListener
  implements android.media.AudioRecord.OnRecordPositionUpdateListener
{

    RecordPeakListener(AudioRecorder recorder)
    {
        this.recorder = recorder;
    }

    @Override
    public final void onMarkerReached(AudioRecord audiorecord)
    {
    }

    @Override
    public final void onPeriodicNotification(AudioRecord audiorecord)
    {
        recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length);
        try
        {
            recorder.outputStream.write(recorder.buffer);
            recorder.bytesWritten += recorder.buffer.length;
            if(recorder.bitsPerSample == 16)
            {
                // 16-bit audio takes two bytes per sample, so a 4096-byte buffer gives 2048
                // samples, each built by getShort from a byte pair; only values above peak replace
                // it, so negative swings never raise it.
                for(int i = 0; i < recorder.buffer.length / 2; i++)
                {
                    short sample = AudioRecorder.getShort(recorder.buffer[i * 2], recorder.buffer[1 + i * 2]);
                    if(sample > recorder.peak)
                        recorder.peak = sample;
                }
            } else
            {
                for(int j = 0; j < recorder.buffer.length; j++)
                {
                    if(recorder.buffer[j] > recorder.peak)
                        recorder.peak = recorder.buffer[j];
                }
            }
        }
        catch(IOException e)
        {
            Log.e("abc", "Error occured in updateListener, recording is aborted");
            recorder.stop();
        }
    }

    final AudioRecorder recorder;
}
