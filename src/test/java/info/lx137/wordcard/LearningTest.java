/*
 * Drives the card screen from its start-screen entry. It checks which card opens from the saved
 * count, how swipes and the progress bar move between the 88 cards, which sounds taps play, and
 * how the microphones check speech and translate. It also checks that recording writes a WAV file
 * and plays it back, and that leaving the screen releases speech and players. Cards are checked by
 * word: 88 is dinosaur, 1 apple, 44 mug, 45 nail.
 */
package info.lx137.wordcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shengxue.na.bxz.voatingli.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class LearningTest extends Screens {
	/** Learning from the start screen's Start button, the last card shown being lastCard. */
	ActivityController<Learning> openAt(int lastCard) {
		// Written before startApp, so the card screen reads it when it opens.
		app.getSharedPreferences("survey", 0).edit().putInt("count", lastCard).commit();
		StartMenu start = startApp();
		tap(start, R.id.StartButton);
		return follow(start, Learning.class);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void swipe(Learning learning, float fromX, float fromY, float toX, float toY) {
		// Calls onFling directly with a down event and an up event 100 ms apart, and a velocity
		// ten times the move, so a 200 px move flings at 2000.
		learning.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, toY, 0),
				(toX - fromX) * 10, (toY - fromY) * 10);
	}

	@Test
	public void showsTheLastCardAndSavesTheOneShown() {
		ActivityController<Learning> screen = openAt(88);
		Learning learning = screen.get();
		assertEquals("dinosaur", text(learning, R.id.wordCard2));
		assertEquals("[ˈdaɪnəsɔː]", text(learning, R.id.wordCard3));
		assertEquals("恐", text(learning, R.id.textView1));
		assertEquals("龙", text(learning, R.id.textView2));
		// Two-character words hide the third character view and leave the third pinyin empty.
		assertEquals(View.GONE, learning.findViewById(R.id.textView3).getVisibility());
		assertEquals("kǒng", text(learning, R.id.textViewy1));
		assertEquals("lóng", text(learning, R.id.textViewy2));
		assertEquals("", text(learning, R.id.textViewy3));
		assertEquals(R.drawable.dinosaur, shadowOf(learning.learningImage.getBackground()).getCreatedFromResId());
		assertEquals(88, learning.progressBar.getProgress());
		assertFitsTheWindow(learning, R.id.bar);

		// A left swipe from the last card wraps to card 1, which pause then saves.
		swipe(learning, 300, 100, 100, 100);
		screen.pause();
		assertEquals(1, app.getSharedPreferences("survey", 0).getInt("count", 0));

		// A saved card 0 opens the first card.
		learning = openAt(0).get();
		assertEquals("apple", text(learning, R.id.wordCard2));
		assertEquals(1, learning.progressBar.getProgress());
	}

	@Test
	public void swipesWrapAndTheBarJumps() {
		Learning learning = openAt(88).get();
		// A left swipe moves forward and a right swipe moves back, both wrapping: 88 goes to 1,
		// then back to 88, then to 87.
		swipe(learning, 300, 100, 100, 100);
		assertEquals("apple", text(learning, R.id.wordCard2));
		assertEquals(1, learning.progressBar.getProgress());
		swipe(learning, 100, 100, 300, 100);
		assertEquals("dinosaur", text(learning, R.id.wordCard2));
		swipe(learning, 100, 100, 300, 100);
		assertEquals("pigeon", text(learning, R.id.wordCard2));

		// Moving the bar jumps straight to that card, here mug, a three-character word.
		learning.progressBar.setProgress(44);
		assertEquals("mug", text(learning, R.id.wordCard2));
		assertEquals("马", text(learning, R.id.textView1));
		assertEquals("杯", text(learning, R.id.textView3));
		swipe(learning, 300, 100, 100, 100);
		assertEquals("nail", text(learning, R.id.wordCard2));

		// Random swipes up and down each change the card and, in time, reach the last one.
		for (float[] move : new float[][] {{100, 100, 100, 300}, {100, 300, 100, 100}}) {
			int swipes = 0;
			do {
				// currentIndex is static, so it is read through the class.
				int before = Learning.currentIndex;
				swipe(learning, move[0], move[1], move[2], move[3]);
				assertNotEquals(before, Learning.currentIndex);
				assertEquals(Learning.currentIndex, learning.progressBar.getProgress());
				// The word sound and the picture must share one resource name, raw for the sound
				// and drawable for the picture.
				assertEquals(shadowOf(learning.wordSound).getSourceResId(),
						app.getResources().getIdentifier(app.getResources().getResourceEntryName(
								shadowOf(learning.learningImage.getBackground()).getCreatedFromResId()),
								"raw", app.getPackageName()));
			} while (Learning.currentIndex != 88 && ++swipes < 3000);
			assertEquals("dinosaur", text(learning, R.id.wordCard2));
		}
		// Only the card on show and the good sound keep their players.
		assertEquals(3, players.stream().filter(p -> shadowOf(p).getState() != State.END).count());
	}

	@Test
	public void tapsPlayTheWordAndSentenceAndALongPressSpeaks() {
		Learning learning = openAt(44).get();
		tap(learning, R.id.wordCard2);
		assertEquals(R.raw.mug, shadowOf(learning.wordSound).getSourceResId());
		assertTrue(learning.wordSound.isPlaying());
		// The pause shows that the tap on the phonetics starts the same word sound again.
		learning.wordSound.pause();
		tap(learning, R.id.wordCard3);
		assertTrue(learning.wordSound.isPlaying());

		// The sentence text and the picture both play the sentence sound, here raw resource mug1.
		tap(learning, R.id.textView0);
		assertEquals(R.raw.mug1, shadowOf(learning.sentenceSound).getSourceResId());
		assertTrue(learning.sentenceSound.isPlaying());
		learning.sentenceSound.pause();
		tap(learning, R.id.learning_imageview);
		assertTrue(learning.sentenceSound.isPlaying());

		// A long press on the word speaks it through TextToSpeech and must report the click
		// handled.
		assertTrue(learning.findViewById(R.id.wordCard2).performLongClick());
		assertEquals("mug", ((ShadowTextToSpeech) shadowOf(learning.tts)).getLastSpokenText());
	}

	@Test
	public void theMicsCheckTheWordAndTranslate() {
		Learning learning = openAt(1).get();
		// Prompts are please2 + word + please3. The Chinese mic asks for the Chinese word and the
		// English mic for the English one.
		String please2 = app.getString(R.string.please2), please3 = app.getString(R.string.please3);
		tap(learning, R.id.mkfImageViewC);
		Intent asked = shadowOf(learning).getNextStartedActivityForResult().intent;
		assertEquals(please2 + "苹果" + please3, asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		tap(learning, R.id.mkfImageViewE);
		asked = shadowOf(learning).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		assertEquals(please2 + "apple" + please3, asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

		// A match needs a result equal to the word. Neither "Apple" nor "apples" plays the good
		// sound, while a list that holds "apple" exactly does, even after an earlier miss.
		shadowOf(learning).receiveResult(asked, Activity.RESULT_OK, heard("Apple", "apples"));
		assertFalse(lastPlayer(R.raw.good).isPlaying());
		shadowOf(learning).receiveResult(asked, Activity.RESULT_OK, heard("an apple", "apple"));
		assertTrue(lastPlayer(R.raw.good).isPlaying());

		// Long presses open the translation page for the card's word, Chinese to English or
		// English to the device locale.
		learning.findViewById(R.id.mkfImageViewC).performLongClick();
		assertEquals(Uri.parse("http://translate.google.cn/m/translate?sl=zh-CN&tl=en&q=" + Uri.encode("苹果")),
				shadowOf(learning).getNextStartedActivity().getData());
		learning.findViewById(R.id.mkfImageViewE).performLongClick();
		assertEquals(Uri.parse("http://translate.google.cn/m/translate?sl=en&tl=" + Learning.getLocale() + "&q=apple"),
				shadowOf(learning).getNextStartedActivity().getData());

		// From here on, intents with no handler fail, so without a speech recognizer the mic shows
		// a toast.
		shadowOf(app).checkActivities(true);
		tap(learning, R.id.mkfImageViewE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("找不到语音识别模块"));
	}

	/**
	 * Builds a recognizer result whose EXTRA_RESULTS list holds the words in order.
	 */
	static Intent heard(String... words) {
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList(words)));
	}

	@Test
	public void recordsTheCardAndPlaysItBack() throws Exception {
		// The microphone gives samples 0, 10, ... 990, little-endian.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				// i + 1 < size leaves an odd last byte unwritten. Each sample takes two bytes, low
				// byte first, so 990 is written as 0xDE then 0x03.
				for (int i = 0; i + 1 < size; i += 2) {
					short sample = (short) (i / 2 % 100 * 10);
					buffer[offset + i] = (byte) sample;
					buffer[offset + i + 1] = (byte) (sample >> 8);
				}
				return size;
			}
		});
		Learning learning = openAt(44).get();
		View sound = learning.findViewById(R.id.soundImageView), stop = learning.findViewById(R.id.mkfStopImageViewC);
		// Before any recording exists, tapping the sound icon only shows the mkfc toast.
		tap(learning, R.id.soundImageView);
		assertEquals(app.getString(R.string.mkfc), ShadowToast.getTextOfLatestToast());

		// A long press vibrates for 120 ms, names the recording after the card index and swaps the
		// sound icon for the stop icon.
		assertTrue(sound.performLongClick());
		assertEquals(120, shadowOf(learning.vibrator).getMilliseconds());
		assertEquals(learning.recordDir + "a44.3gp", learning.recordPath);
		assertEquals(View.VISIBLE, stop.getVisibility());
		assertEquals(View.GONE, sound.getVisibility());

		// The host's periodic notification hands the recorder its next buffer.
		AudioRecord.OnRecordPositionUpdateListener listener =
				ReflectionHelpers.getField(learning.recorder.audioRecord, "mPositionListener");
		// The recorder's listener is read out by reflection and called once, as one notification.
		listener.onPeriodicNotification(learning.recorder.audioRecord);
		int written = learning.recorder.bytesWritten;
		assertTrue(written > 0);
		// The peak matches the largest sample the source gives, 990.
		assertEquals(990, learning.recorder.peak);

		tap(learning, R.id.mkfStopImageViewC);
		assertEquals(View.GONE, stop.getVisibility());
		assertEquals(View.VISIBLE, sound.getVisibility());
		Uri recording = Uri.parse("file://" + learning.recordPath);
		assertTrue(lastPlayer(recording).isPlaying());
		try (RandomAccessFile wav = new RandomAccessFile(new File(learning.recordPath), "r")) {
			byte[] head = new byte[12];
			wav.readFully(head);
			assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
			assertEquals("WAVE", new String(head, 8, 4, "US-ASCII"));
			// The file is the 44-byte header plus the data, and offset 40 holds that data size,
			// little-endian.
			assertEquals(44 + written, wav.length());
			wav.seek(40);
			assertEquals(written, Integer.reverseBytes(wav.readInt()));
		}

		// Each playback is released when it ends.
		MediaPlayer played = lastPlayer(recording);
		// Idling for 2 seconds lets playback finish, after which the player must be released, in
		// state END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(State.END, shadowOf(played).getState());
		tap(learning, R.id.soundImageView);
		// A new tap builds a fresh player rather than reusing the released one.
		assertNotSame(played, lastPlayer(recording));
		assertTrue(lastPlayer(recording).isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(State.END, shadowOf(lastPlayer(recording)).getState());

		// A recording that cannot be played is skipped.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		tap(learning, R.id.soundImageView);
		assertTrue(sound.performLongClick());
		tap(learning, R.id.mkfStopImageViewC);
		// Even when the recording can't be played, stop must restore the sound icon.
		assertEquals(View.VISIBLE, sound.getVisibility());
	}

	@Test
	public void backIconAndKeyClose() {
		ActivityController<Learning> screen = openAt(1);
		Learning learning = screen.get();
		tap(learning, R.id.backImageView);
		assertTrue(learning.isFinishing());
		// Destroying the screen shuts speech down, and every MediaPlayer the test saw created must
		// be released.
		screen.pause().stop().destroy();
		assertTrue(shadowOf(learning.tts).isShutdown());
		assertFalse(players.isEmpty());
		for (MediaPlayer player : players) {
			assertEquals(State.END, shadowOf(player).getState());
		}
		learning = openAt(1).get();
		// The back key is reported handled and finishes the screen.
		assertTrue(learning.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(learning.isFinishing());
	}
}
