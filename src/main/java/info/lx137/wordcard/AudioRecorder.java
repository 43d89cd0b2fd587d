/*
 * Turns microphone input into a WAV file through a fixed call order: construct, setOutputPath,
 * prepare, start, stop, then release. Each step checks the RecorderState left by the step before
 * and drops to ERROR when called out of turn, so after one misstep every later step fails too.
 * prepare opens the file and sizes the buffer, the listener fills bytesWritten and peak while
 * recording, and stop patches the header with bytesWritten.
 */
package info.lx137.wordcard;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone uncompressed: 16-bit mono PCM at 8 kHz, written with a WAV header to
 * the output path. AudioRecord's periodic notifications hand each buffer to RecordPeakListener,
 * which appends it to the file; stop writes the final sizes into the header.
 */
public class AudioRecorder {
	private static final int SAMPLE_RATE = 8000;
	private static final short CHANNELS = 1;
	/** Milliseconds between two notifications. */
	private static final int TIMER_INTERVAL = 120;

	AudioRecord audioRecord;
	byte[] buffer;
	RandomAccessFile outputStream;
	int bytesWritten;
	short bitsPerSample = 16;
	int peak;

	private RecorderState state;
	private String outputPath;
	private int framePeriod;

	/** Only the uncompressed recorder is made, whatever the flag. */
	static AudioRecorder getInstance(Boolean compressed) {
		return new AudioRecorder();
	}

	private AudioRecorder() {
		// 8000 samples a second times 120 ms gives 960 frames per notification. The record buffer
		// gets twice that in bytes, 960 × 2 × 16 × 1 / 8 = 3840, so two periods fit. If the
		// platform needs more, the period becomes half the larger buffer, because this formula
		// counts 4 bytes per frame.
		framePeriod = SAMPLE_RATE * TIMER_INTERVAL / 1000;
		int bufferSize = framePeriod * 2 * bitsPerSample * CHANNELS / 8;
		int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		if (bufferSize < minSize) {
			bufferSize = minSize;
			framePeriod = bufferSize / (2 * bitsPerSample * CHANNELS / 8);
		}
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		// A failed AudioRecord leaves state at ERROR, so setOutputPath ignores the path and
		// prepare refuses to run.
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			state = RecorderState.ERROR;
			return;
		}
		audioRecord.setRecordPositionUpdateListener(new RecordPeakListener(this));
		audioRecord.setPositionNotificationPeriod(framePeriod);
		state = RecorderState.INITIALIZING;
	}

	/** A sample from two little-endian bytes. */
	static short getShort(byte low, byte high) {
		// The low byte is masked so its sign does not spread, and the high byte's sign becomes the
		// sample's sign; 0xDE and 0x03 give 0x03DE, which is 990.
		return (short) ((low & 0xff) | (high << 8));
	}

	void setOutputPath(String path) {
		if (state == RecorderState.INITIALIZING) {
			outputPath = path;
		}
	}

	/** Opens the output file and writes a header whose sizes stop fills in. */
	void prepare() throws IOException {
		if (state != RecorderState.INITIALIZING || outputPath == null) {
			state = RecorderState.ERROR;
			return;
		}
		outputStream = new RandomAccessFile(outputPath, "rw");
		// Truncates any earlier recording, so the file holds only this header and the new data.
		outputStream.setLength(0);
		outputStream.writeBytes("RIFF");
		// RIFF chunk size, left at 0 until stop writes 36 + bytesWritten at offset 4.
		// RandomAccessFile writes big-endian, hence every reverseBytes.
		outputStream.writeInt(0);
		outputStream.writeBytes("WAVEfmt ");
		outputStream.writeInt(Integer.reverseBytes(16));
		outputStream.writeShort(Short.reverseBytes((short) 1));
		outputStream.writeShort(Short.reverseBytes(CHANNELS));
		outputStream.writeInt(Integer.reverseBytes(SAMPLE_RATE));
		outputStream.writeInt(Integer.reverseBytes(SAMPLE_RATE * bitsPerSample * CHANNELS / 8));
		outputStream.writeShort(Short.reverseBytes((short) (CHANNELS * bitsPerSample / 8)));
		outputStream.writeShort(Short.reverseBytes(bitsPerSample));
		outputStream.writeBytes("data");
		// Data size at offset 40, the last field of the 44-byte header, also patched by stop.
		outputStream.writeInt(0);
		// One notification period of 16-bit samples: 960 × 2 = 1920 bytes by default.
		buffer = new byte[framePeriod * bitsPerSample / 8 * CHANNELS];
		state = RecorderState.READY;
	}

	void start() {
		if (state != RecorderState.READY) {
			state = RecorderState.ERROR;
			return;
		}
		bytesWritten = 0;
		peak = 0;
		audioRecord.startRecording();
		// The first read starts the periodic notifications.
		audioRecord.read(buffer, 0, buffer.length);
		state = RecorderState.RECORDING;
	}

	void stop() {
		if (state != RecorderState.RECORDING) {
			state = RecorderState.ERROR;
			return;
		}
		// Recording stops first, so no later buffer lands in the file after the sizes are written.
		audioRecord.stop();
		try {
			outputStream.seek(4);
			outputStream.writeInt(Integer.reverseBytes(36 + bytesWritten));
			outputStream.seek(40);
			outputStream.writeInt(Integer.reverseBytes(bytesWritten));
			outputStream.close();
		} catch (IOException e) {
			Log.e("abc", "Could not finish " + outputPath);
			state = RecorderState.ERROR;
			return;
		}
		state = RecorderState.STOPPED;
	}

	void release() {
		if (state == RecorderState.RECORDING) {
			// A recording still running is stopped first, so its header still gets its sizes.
			stop();
		}
		if (audioRecord != null) {
			audioRecord.release();
		}
	}
}
