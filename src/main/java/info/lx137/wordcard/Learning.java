/*
 * Shows one picture word card at a time and lets the learner hear, record, translate and speak the
 * word. loadCard picks the sounds, image and string resource for the static currentIndex. loadWord
 * then splits that string into letters, pinyin, word and phonetic text for the views. Touches on
 * the image and text views go through onTouch to a GestureDetector whose onFling steps the index
 * by one, wraps it at the ends or jumps to a random card, and then calls loadCard again. The
 * static helpers take the activity as an argument, so listener objects built with this activity
 * can open translation pages, start speech recognition under request code 1234 or record to a
 * per-card file. The index is saved under "count" in onPause and read back in onCreate, where an
 * intent "position" extra takes precedence.
 */
package info.lx137.wordcard;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.galribex.a_2;
import com.galribex.b_2;
import com.shengxue.na.bxz.voatingli.R;

import info.lx137.wordcard.tool.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity is its own gesture listener and its own touch listener, so one object both receives
 * the raw touches and interprets them; the three a_2 callbacks are implemented at the end.
 */
public class Learning extends BaseActivity implements OnGestureListener,
		OnTouchListener, a_2 {
	private TextView titleText;
	/**
	 * There are four letter slots and four pinyin slots, filled in order by loadWord; letter slots
	 * past the word's length are hidden and pinyin slots are cleared.
	 */
	private TextView firstLetter;
	private TextView secondLetter;
	private TextView thirdLetter;
	private TextView fourthLetter;
	private TextView pinyin1;
	private TextView pinyin2;
	private TextView pinyin3;
	private TextView pinyin4;
	/**
	 * Static, so every instance and the static helpers share it. Normal navigation keeps it from 1
	 * to 88, and loadCard also accepts 0 and 89. It is stored in preferences in onPause, read
	 * again in onCreate, and it names the recording file.
	 */
	static int currentIndex = 1;
	private ImageView backImage;
	ImageView soundImage;
	ImageView stopImage;
	private ImageView mkfImageC;
	private ImageView mkfImageE;
	/**
	 * Shows the card picture as its background and is the main surface for swipe gestures.
	 */
	ImageView learningImage = null;
	private TextView wordTitle = null; // 显示卡片单词
	TextView phoneticText = null;// 显示卡片音标
	/**
	 * Each loadCard replaces the word and sentence players, and it releases the old pair first.
	 */
	MediaPlayer wordSound = null; // 单词发音
	/**
	 * Created once in onCreate and played when a recognition result equals targetWord; released in
	 * onDestroy.
	 */
	private MediaPlayer goodSound = null;
	MediaPlayer sentenceSound = null;
	private Intent launchIntent = null;

	/**
	 * Compared with String.equals, so case and spacing must match a recognition result exactly.
	 */
	String targetWord = "";// 用于语音识别对话框

	/**
	 * Word part of the current card's string, the text before "[", set by loadWord.
	 */
	String wordText = "";
	/**
	 * Letters part, the text before "{", set by loadWord; it can hold more letters than the four
	 * slots show.
	 */
	String wordLetters = "";

	/**
	 * After onCreate sets the maximum, its range is 0 to 88. loadCard case 0, onFling and onCreate
	 * keep it equal to currentIndex.
	 */
	SeekBar progressBar = null;

	/**
	 * Empty until the end of onCreate. It then holds the wordcard folder path ending in "/", so
	 * startRecording can append a file name directly.
	 */
	String recordDir = "";
	/**
	 * Full path of the last recording started, for example ".../AudioRecorderLx/wordcard/a12.3gp"
	 * for card 12.
	 */
	String recordPath = "";
	Vibrator vibrator;

	/**
	 * Assigned by startRecording and null until the first recording.
	 */
	AudioRecorder recorder;
	
	/**
	 * The listener fields are built when the activity object is constructed, before onCreate, and
	 * each holds this activity; onCreate attaches them to the views.
	 */
	private OnLongClickListener imageLongClickListener = new LearningLongClickListener(
			this);

	private OnClickListener imageClickListener = new LearningClickListener(
			this);

	private OnClickListener textClickListener = new WordCardClickListener(this);

	/**
	 * Name of the preference file used across launches; this class reads and writes the keys
	 * "count", "font" and "speaksize" in it.
	 */
	private final String prefsName = "survey";
	/**
	 * Assigned in onCreate before the first loadCard, which reads the speech rate from it; onPause
	 * writes the index through it.
	 */
	private SharedPreferences prefs;

	private OnSeekBarChangeListener seekBarListener = new LearningSeekBarListener(this);

	/**
	 * Each word resource holds two lines, parsed as "word[phonetic" then "letters{pinyin}". For
	 * example "cat[kæt]\nabc{n v}" shows letters a, b, c, pinyin "n" and "v", title "cat" and
	 * phonetic "[kæt]". A resource without "\n", "{" or "[" throws an
	 * ArrayIndexOutOfBoundsException here.
	 */
	private void loadWord(int wordDes) {
		String desText = (String) getApplicationContext().getResources()
				.getText(wordDes);
		String letters = desText.split("\n")[1].split("\\{")[0];
		wordLetters = letters;
		// The pinyin is everything after the first "{" minus its final character, the closing
		// brace. For example "n v}" has length 4, so substring(0, 3) gives "n v".
		String pinyin = desText.split("\n")[1].split("\\{")[1].substring(0, desText.split(
				"\n")[1].split("\\{")[1].length() - 1);
		// Every slot is reset before filling so that a shorter word does not keep letters or
		// pinyin from the previous card. GONE also removes the unused letter slots from the
		// layout.
		firstLetter.setText("");
		firstLetter.setVisibility(View.GONE);
		secondLetter.setText("");
		secondLetter.setVisibility(View.GONE);
		thirdLetter.setText("");
		thirdLetter.setVisibility(View.GONE);
		fourthLetter.setText("");
		fourthLetter.setVisibility(View.GONE);
		fourthLetter.setText("");

		pinyin1.setText("");
		pinyin2.setText("");
		pinyin3.setText("");
		pinyin4.setText("");

		// Letters past the fourth match no case and are not shown; for example "abcde" shows a to
		// d.
		for (int i = 0; i < letters.length(); i++) {
			switch (i) {
			case 0:
				firstLetter.setText(letters.substring(i, i + 1));
				firstLetter.setVisibility(View.VISIBLE);
				break;
			case 1:
				secondLetter.setText(letters.substring(i, i + 1));
				secondLetter.setVisibility(View.VISIBLE);
				break;
			case 2:
				thirdLetter.setText(letters.substring(i, i + 1));
				thirdLetter.setVisibility(View.VISIBLE);
				break;
			case 3:
				fourthLetter.setText(letters.substring(i, i + 1));
				fourthLetter.setVisibility(View.VISIBLE);
				break;
			}
		}

		// Only the first four space-separated pinyin syllables are shown. An empty pinyin part
		// splits to one empty string, so the first slot is just cleared.
		for (int i = 0; i < pinyin.split(" ").length; i++) {
			switch (i) {
			case 0:
				pinyin1.setText(pinyin.split(" ")[i]);
				break;
			case 1:
				pinyin2.setText(pinyin.split(" ")[i]);
				break;
			case 2:
				pinyin3.setText(pinyin.split(" ")[i]);
				break;
			case 3:
				pinyin4.setText(pinyin.split(" ")[i]);
				break;
			}
		}

		// From here only the first line is used. The word is the text before "[", and the phonetic
		// view gets "[" put back in front of the text after it, because split drops the delimiter.
		desText = desText.split("\n")[0];
		wordText = desText.split("\\[")[0];
		wordTitle.setText(wordText);
		phoneticText.setText("[" + desText.split("\\[")[1]);
	}

	// 打开谷歌翻译，中文译成英文
	static void translateToEnglish(Learning learning, String word) {
		// Uri.encode percent-escapes the word so that spaces and non-ASCII characters survive in
		// the query; the source language zh-CN and the target en are fixed.
		Uri uri = Uri.parse("http://translate.google.cn/m/translate?sl=zh-CN&tl=en&q="
				+ Uri.encode(word));
		learning.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	// 打开谷歌翻译，英文译成当前语言
	static void translateFromEnglish(Learning learning, String word) {
		// The target language comes from getLocale, for example "zh-CN" on a device set to Chinese
		// (China).
		Uri uri = Uri.parse("http://translate.google.cn/m/translate?sl=en&tl="
				+ getLocale() + "&q=" + Uri.encode(word));
		learning.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	// 启动语音识别
	static void startVoiceRecognition(Learning learning, String prompt) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Request code 1234 ties the answer to the first branch of onActivityResult.
		// startActivityForResult throws when no activity handles ACTION_RECOGNIZE_SPEECH, and the
		// catch turns that into a toast.
		try {
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, getLocale());
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			learning.startActivityForResult(intent, 1234);
		} catch (Exception e) {
			Toast.makeText(learning,
					"找不到语音识别模块，请到电子市场搜索【语言搜索(Google Inc.】免费下载安装。",
					Toast.LENGTH_SHORT).show();
		}
	}

	// 开始录音
	static void startRecording(Learning learning) {
		Log.i("abc", learning.recordDir);
		// Any exception from these steps is caught and printed, so the caller carries on either
		// way.
		try {
			learning.recorder = AudioRecorder.getInstance(false);
			// The name depends only on currentIndex, so recording the same card again reuses the
			// same path, for example recordDir + "a7.3gp" for card 7.
			learning.recordPath = learning.recordDir + "a" + currentIndex + ".3gp";
			learning.recorder.setOutputPath(learning.recordPath);
			learning.recorder.prepare();
			learning.recorder.start();
			Log.i("abc", "recorder mp3Path=" + learning.recordDir + "a" + currentIndex + ".3gp");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cards 1 to 89 each map to one word. Index 0 shows the same card as 1 and moves the index to
	 * 1. Any other index leaves the views unchanged and the previous sounds released, and the
	 * speech engine below is still rebuilt.
	 */
	final void loadCard() {
		// The previous card's players are released before this card's replace them.
		if (wordSound != null)
			wordSound.release();
		if (sentenceSound != null)
			sentenceSound.release();
		// Each case names one word sound, one sentence sound with the suffix 1, one string and one
		// drawable, so a new card needs all four resources.
		switch (currentIndex) {
		case 0:
			wordSound = MediaPlayer.create(this, R.raw.apple);
			sentenceSound = MediaPlayer.create(this, R.raw.apple1);
			loadWord(R.string.apple);
			learningImage.setBackgroundResource(R.drawable.apple);
			// Only this case changes currentIndex, so it also moves the progress bar; progressBar
			// must therefore be assigned before the first loadCard.
			++currentIndex;
			progressBar.setProgress(currentIndex);
			break;
		case 1:
			wordSound = MediaPlayer.create(this, R.raw.apple);
			sentenceSound = MediaPlayer.create(this, R.raw.apple1);
			loadWord(R.string.apple);
			learningImage.setBackgroundResource(R.drawable.apple);
			break;
		case 2:
			wordSound = MediaPlayer.create(this, R.raw.alligator);
			sentenceSound = MediaPlayer.create(this, R.raw.alligator1);
			loadWord(R.string.alligator);
			learningImage.setBackgroundResource(R.drawable.alligator);
			break;
		case 3:
			wordSound = MediaPlayer.create(this, R.raw.ant);
			sentenceSound = MediaPlayer.create(this, R.raw.ant1);
			loadWord(R.string.ant);
			learningImage.setBackgroundResource(R.drawable.ant);
			break;
		case 4:
			wordSound = MediaPlayer.create(this, R.raw.bear);
			sentenceSound = MediaPlayer.create(this, R.raw.bear1);
			loadWord(R.string.bear);
			learningImage.setBackgroundResource(R.drawable.bear);
			break;
		case 5:
			wordSound = MediaPlayer.create(this, R.raw.butterfly);
			sentenceSound = MediaPlayer.create(this, R.raw.butterfly1);
			loadWord(R.string.butterfly);
			learningImage.setBackgroundResource(R.drawable.butterfly);
			break;
		case 6:
			wordSound = MediaPlayer.create(this, R.raw.ball);
			sentenceSound = MediaPlayer.create(this, R.raw.ball1);
			loadWord(R.string.ball);
			learningImage.setBackgroundResource(R.drawable.ball);
			break;
		case 7:
			wordSound = MediaPlayer.create(this, R.raw.bat);
			sentenceSound = MediaPlayer.create(this, R.raw.bat1);
			loadWord(R.string.bat);
			learningImage.setBackgroundResource(R.drawable.bat);
			break;
		case 8:
			wordSound = MediaPlayer.create(this, R.raw.box);
			sentenceSound = MediaPlayer.create(this, R.raw.box1);
			loadWord(R.string.box);
			learningImage.setBackgroundResource(R.drawable.box);
			break;
		case 9:
			wordSound = MediaPlayer.create(this, R.raw.car);
			sentenceSound = MediaPlayer.create(this, R.raw.car1);
			loadWord(R.string.car);
			learningImage.setBackgroundResource(R.drawable.car);
			break;
		case 10:
			wordSound = MediaPlayer.create(this, R.raw.carota);
			sentenceSound = MediaPlayer.create(this, R.raw.carota1);
			loadWord(R.string.carota);
			learningImage.setBackgroundResource(R.drawable.carota);
			break;
		case 11:
			wordSound = MediaPlayer.create(this, R.raw.cup);
			sentenceSound = MediaPlayer.create(this, R.raw.cup1);
			loadWord(R.string.cup);
			learningImage.setBackgroundResource(R.drawable.cup);
			break;
		case 12:
			wordSound = MediaPlayer.create(this, R.raw.dog);
			sentenceSound = MediaPlayer.create(this, R.raw.dog1);
			loadWord(R.string.dog);
			learningImage.setBackgroundResource(R.drawable.dog);
			break;
		case 13:
			wordSound = MediaPlayer.create(this, R.raw.dolphin);
			sentenceSound = MediaPlayer.create(this, R.raw.dolphin1);
			loadWord(R.string.dolphin);
			learningImage.setBackgroundResource(R.drawable.dolphin);
			break;
		case 14:
			wordSound = MediaPlayer.create(this, R.raw.duck);
			sentenceSound = MediaPlayer.create(this, R.raw.duck1);
			loadWord(R.string.duck);
			learningImage.setBackgroundResource(R.drawable.duck);
			break;
		case 15:
			wordSound = MediaPlayer.create(this, R.raw.elephant);
			sentenceSound = MediaPlayer.create(this, R.raw.elephant1);
			loadWord(R.string.elephant);
			learningImage.setBackgroundResource(R.drawable.elephant);
			break;
		case 16:
			wordSound = MediaPlayer.create(this, R.raw.envelope);
			sentenceSound = MediaPlayer.create(this, R.raw.envelope1);
			loadWord(R.string.envelope);
			learningImage.setBackgroundResource(R.drawable.envelope);
			break;
		case 17:
			wordSound = MediaPlayer.create(this, R.raw.egg);
			sentenceSound = MediaPlayer.create(this, R.raw.egg1);
			loadWord(R.string.egg);
			learningImage.setBackgroundResource(R.drawable.egg);
			break;
		case 18:
			wordSound = MediaPlayer.create(this, R.raw.frog);
			sentenceSound = MediaPlayer.create(this, R.raw.frog1);
			loadWord(R.string.frog);
			learningImage.setBackgroundResource(R.drawable.frog);
			break;
		case 19:
			wordSound = MediaPlayer.create(this, R.raw.fish);
			sentenceSound = MediaPlayer.create(this, R.raw.fish1);
			loadWord(R.string.fish);
			learningImage.setBackgroundResource(R.drawable.fish);
			break;
		case 20:
			wordSound = MediaPlayer.create(this, R.raw.fan);
			sentenceSound = MediaPlayer.create(this, R.raw.fan1);
			loadWord(R.string.fan);
			learningImage.setBackgroundResource(R.drawable.fan);
			break;
		case 21:
			wordSound = MediaPlayer.create(this, R.raw.fox);
			sentenceSound = MediaPlayer.create(this, R.raw.fox1);
			loadWord(R.string.fox);
			learningImage.setBackgroundResource(R.drawable.fox);
			break;
		case 22:
			wordSound = MediaPlayer.create(this, R.raw.gift);
			sentenceSound = MediaPlayer.create(this, R.raw.gift1);
			loadWord(R.string.gift);
			learningImage.setBackgroundResource(R.drawable.gift);
			break;
		case 23:
			wordSound = MediaPlayer.create(this, R.raw.girl);
			sentenceSound = MediaPlayer.create(this, R.raw.girl1);
			loadWord(R.string.girl);
			learningImage.setBackgroundResource(R.drawable.girl);
			break;
		case 24:
			wordSound = MediaPlayer.create(this, R.raw.goat);
			sentenceSound = MediaPlayer.create(this, R.raw.goat1);
			loadWord(R.string.goat);
			learningImage.setBackgroundResource(R.drawable.goat);
			break;
		case 25:
			wordSound = MediaPlayer.create(this, R.raw.house);
			sentenceSound = MediaPlayer.create(this, R.raw.house1);
			loadWord(R.string.house);
			learningImage.setBackgroundResource(R.drawable.house);
			break;
		case 26:
			wordSound = MediaPlayer.create(this, R.raw.hippo);
			sentenceSound = MediaPlayer.create(this, R.raw.hippo1);
			loadWord(R.string.hippo);
			learningImage.setBackgroundResource(R.drawable.hippo);
			break;
		case 27:
			wordSound = MediaPlayer.create(this, R.raw.hat);
			sentenceSound = MediaPlayer.create(this, R.raw.hat1);
			loadWord(R.string.hat);
			learningImage.setBackgroundResource(R.drawable.hat);
			break;
		case 28:
			wordSound = MediaPlayer.create(this, R.raw.hen);
			sentenceSound = MediaPlayer.create(this, R.raw.hen1);
			loadWord(R.string.hen);
			learningImage.setBackgroundResource(R.drawable.hen);
			break;
		case 29:
			wordSound = MediaPlayer.create(this, R.raw.jam);
			sentenceSound = MediaPlayer.create(this, R.raw.jam1);
			loadWord(R.string.jam);
			learningImage.setBackgroundResource(R.drawable.jam);
			break;
		case 30:
			wordSound = MediaPlayer.create(this, R.raw.jellyfish);
			sentenceSound = MediaPlayer.create(this, R.raw.jellyfish1);
			loadWord(R.string.jellyfish);
			learningImage.setBackgroundResource(R.drawable.jellyfish);
			break;
		case 31:
			wordSound = MediaPlayer.create(this, R.raw.jacket);
			sentenceSound = MediaPlayer.create(this, R.raw.jacket1);
			loadWord(R.string.jacket);
			learningImage.setBackgroundResource(R.drawable.jacket);
			break;
		case 32:
			wordSound = MediaPlayer.create(this, R.raw.kivi);
			sentenceSound = MediaPlayer.create(this, R.raw.kivi1);
			loadWord(R.string.kivi);
			learningImage.setBackgroundResource(R.drawable.kivi);
			break;
		case 33:
			wordSound = MediaPlayer.create(this, R.raw.key);
			sentenceSound = MediaPlayer.create(this, R.raw.key1);
			loadWord(R.string.key);
			learningImage.setBackgroundResource(R.drawable.key);
			break;
		case 34:
			wordSound = MediaPlayer.create(this, R.raw.kite);
			sentenceSound = MediaPlayer.create(this, R.raw.kite1);
			loadWord(R.string.kite);
			learningImage.setBackgroundResource(R.drawable.kite);
			break;
		case 35:
			wordSound = MediaPlayer.create(this, R.raw.lion);
			sentenceSound = MediaPlayer.create(this, R.raw.lion1);
			loadWord(R.string.lion);
			learningImage.setBackgroundResource(R.drawable.lion);
			break;
		case 36:
			wordSound = MediaPlayer.create(this, R.raw.lemon);
			sentenceSound = MediaPlayer.create(this, R.raw.lemon1);
			loadWord(R.string.lemon);
			learningImage.setBackgroundResource(R.drawable.lemon);
			break;
		case 37:
			wordSound = MediaPlayer.create(this, R.raw.leaf);
			sentenceSound = MediaPlayer.create(this, R.raw.leaf1);
			loadWord(R.string.leaf);
			learningImage.setBackgroundResource(R.drawable.leaf);
			break;
		case 38:
			wordSound = MediaPlayer.create(this, R.raw.log);
			sentenceSound = MediaPlayer.create(this, R.raw.log1);
			loadWord(R.string.log);
			learningImage.setBackgroundResource(R.drawable.log);
			break;
		case 39:
			wordSound = MediaPlayer.create(this, R.raw.monkey);
			sentenceSound = MediaPlayer.create(this, R.raw.monkey1);
			loadWord(R.string.monkey);
			learningImage.setBackgroundResource(R.drawable.monkey);
			break;
		case 40:
			wordSound = MediaPlayer.create(this, R.raw.mushroom);
			sentenceSound = MediaPlayer.create(this, R.raw.mushroom1);
			loadWord(R.string.mushroom);
			learningImage.setBackgroundResource(R.drawable.mushroom);
			break;
		case 41:
			wordSound = MediaPlayer.create(this, R.raw.mitten);
			sentenceSound = MediaPlayer.create(this, R.raw.mitten1);
			loadWord(R.string.mitten);
			learningImage.setBackgroundResource(R.drawable.mitten);
			break;
		case 42:
			wordSound = MediaPlayer.create(this, R.raw.mop);
			sentenceSound = MediaPlayer.create(this, R.raw.mop1);
			loadWord(R.string.mop);
			learningImage.setBackgroundResource(R.drawable.mop);
			break;
		case 43:
			wordSound = MediaPlayer.create(this, R.raw.map);
			sentenceSound = MediaPlayer.create(this, R.raw.map1);
			loadWord(R.string.map);
			learningImage.setBackgroundResource(R.drawable.map);
			break;
		case 44:
			wordSound = MediaPlayer.create(this, R.raw.mug);
			sentenceSound = MediaPlayer.create(this, R.raw.mug1);
			loadWord(R.string.mug);
			learningImage.setBackgroundResource(R.drawable.mug);
			break;
		case 45:
			wordSound = MediaPlayer.create(this, R.raw.nail);
			sentenceSound = MediaPlayer.create(this, R.raw.nail1);
			loadWord(R.string.nail);
			learningImage.setBackgroundResource(R.drawable.nail);
			break;
		case 46:
			wordSound = MediaPlayer.create(this, R.raw.nurse);
			sentenceSound = MediaPlayer.create(this, R.raw.nurse1);
			loadWord(R.string.nurse);
			learningImage.setBackgroundResource(R.drawable.nurse);
			break;
		case 47:
			wordSound = MediaPlayer.create(this, R.raw.ostrich);
			sentenceSound = MediaPlayer.create(this, R.raw.ostrich1);
			loadWord(R.string.ostrich);
			learningImage.setBackgroundResource(R.drawable.ostrich);
			break;
		case 48:
			wordSound = MediaPlayer.create(this, R.raw.pencil);
			sentenceSound = MediaPlayer.create(this, R.raw.pencil1);
			loadWord(R.string.pencil);
			learningImage.setBackgroundResource(R.drawable.pencil);
			break;
		case 49:
			wordSound = MediaPlayer.create(this, R.raw.pizza);
			sentenceSound = MediaPlayer.create(this, R.raw.pizza1);
			loadWord(R.string.pizza);
			learningImage.setBackgroundResource(R.drawable.pizza);
			break;
		case 50:
			wordSound = MediaPlayer.create(this, R.raw.panda);
			sentenceSound = MediaPlayer.create(this, R.raw.panda1);
			loadWord(R.string.panda);
			learningImage.setBackgroundResource(R.drawable.panda);
			break;
		case 51:
			wordSound = MediaPlayer.create(this, R.raw.pen);
			sentenceSound = MediaPlayer.create(this, R.raw.pen1);
			loadWord(R.string.pen);
			learningImage.setBackgroundResource(R.drawable.pen);
			break;
		case 52:
			wordSound = MediaPlayer.create(this, R.raw.pig);
			sentenceSound = MediaPlayer.create(this, R.raw.pig1);
			loadWord(R.string.pig);
			learningImage.setBackgroundResource(R.drawable.pig);
			break;
		case 53:
			wordSound = MediaPlayer.create(this, R.raw.pin);
			sentenceSound = MediaPlayer.create(this, R.raw.pin1);
			loadWord(R.string.pin);
			learningImage.setBackgroundResource(R.drawable.pin);
			break;
		case 54:
			wordSound = MediaPlayer.create(this, R.raw.pot);
			sentenceSound = MediaPlayer.create(this, R.raw.pot1);
			loadWord(R.string.pot);
			learningImage.setBackgroundResource(R.drawable.pot);
			break;
		case 55:
			wordSound = MediaPlayer.create(this, R.raw.queen);
			sentenceSound = MediaPlayer.create(this, R.raw.queen1);
			loadWord(R.string.queen);
			learningImage.setBackgroundResource(R.drawable.queen);
			break;
		case 56:
			wordSound = MediaPlayer.create(this, R.raw.robot);
			sentenceSound = MediaPlayer.create(this, R.raw.robot1);
			loadWord(R.string.robot);
			learningImage.setBackgroundResource(R.drawable.robot);
			break;
		case 57:
			wordSound = MediaPlayer.create(this, R.raw.rainbow);
			sentenceSound = MediaPlayer.create(this, R.raw.rainbow1);
			loadWord(R.string.rainbow);
			learningImage.setBackgroundResource(R.drawable.rainbow);
			break;
		case 58:
			wordSound = MediaPlayer.create(this, R.raw.rat);
			sentenceSound = MediaPlayer.create(this, R.raw.rat1);
			loadWord(R.string.rat);
			learningImage.setBackgroundResource(R.drawable.rat);
			break;
		case 59:
			wordSound = MediaPlayer.create(this, R.raw.strawberry);
			sentenceSound = MediaPlayer.create(this, R.raw.strawberry1);
			loadWord(R.string.strawberry);
			learningImage.setBackgroundResource(R.drawable.strawberry);
			break;
		case 60:
			wordSound = MediaPlayer.create(this, R.raw.snail);
			sentenceSound = MediaPlayer.create(this, R.raw.snail1);
			loadWord(R.string.snail);
			learningImage.setBackgroundResource(R.drawable.snail);
			break;
		case 61:
			wordSound = MediaPlayer.create(this, R.raw.tomato);
			sentenceSound = MediaPlayer.create(this, R.raw.tomato1);
			loadWord(R.string.tomato);
			learningImage.setBackgroundResource(R.drawable.tomato);
			break;
		case 62:
			wordSound = MediaPlayer.create(this, R.raw.tortoise);
			sentenceSound = MediaPlayer.create(this, R.raw.tortoise1);
			loadWord(R.string.tortoise);
			learningImage.setBackgroundResource(R.drawable.tortoise);
			break;
		case 63:
			wordSound = MediaPlayer.create(this, R.raw.umbrella);
			sentenceSound = MediaPlayer.create(this, R.raw.umbrella1);
			loadWord(R.string.umbrella);
			learningImage.setBackgroundResource(R.drawable.umbrella);
			break;
		case 64:
			wordSound = MediaPlayer.create(this, R.raw.undershirt);
			sentenceSound = MediaPlayer.create(this, R.raw.undershirt1);
			loadWord(R.string.undershirt);
			learningImage.setBackgroundResource(R.drawable.undershirt);
			break;
		case 65:
			wordSound = MediaPlayer.create(this, R.raw.vase);
			sentenceSound = MediaPlayer.create(this, R.raw.vase1);
			loadWord(R.string.vase);
			learningImage.setBackgroundResource(R.drawable.vase);
			break;
		case 66:
			wordSound = MediaPlayer.create(this, R.raw.violin);
			sentenceSound = MediaPlayer.create(this, R.raw.violin1);
			loadWord(R.string.violin);
			learningImage.setBackgroundResource(R.drawable.violin);
			break;
		case 67:
			wordSound = MediaPlayer.create(this, R.raw.bed);
			sentenceSound = MediaPlayer.create(this, R.raw.bed1);
			loadWord(R.string.bed);
			learningImage.setBackgroundResource(R.drawable.bed);
			break;
		case 68:
			wordSound = MediaPlayer.create(this, R.raw.question);
			sentenceSound = MediaPlayer.create(this, R.raw.question1);
			loadWord(R.string.question);
			learningImage.setBackgroundResource(R.drawable.question);
			break;
		case 69:
			wordSound = MediaPlayer.create(this, R.raw.flower);
			sentenceSound = MediaPlayer.create(this, R.raw.flower1);
			loadWord(R.string.flower);
			learningImage.setBackgroundResource(R.drawable.flower);
			break;
		case 70:
			wordSound = MediaPlayer.create(this, R.raw.watermelon);
			sentenceSound = MediaPlayer.create(this, R.raw.watermelon1);
			loadWord(R.string.watermelon);
			learningImage.setBackgroundResource(R.drawable.watermelon);
			break;
		case 71:
			wordSound = MediaPlayer.create(this, R.raw.walrus);
			sentenceSound = MediaPlayer.create(this, R.raw.walrus1);
			loadWord(R.string.walrus);
			learningImage.setBackgroundResource(R.drawable.walrus);
			break;
		case 72:
			wordSound = MediaPlayer.create(this, R.raw.volcano);
			sentenceSound = MediaPlayer.create(this, R.raw.volcano1);
			loadWord(R.string.volcano);
			learningImage.setBackgroundResource(R.drawable.volcano);
			break;
		case 73:
			wordSound = MediaPlayer.create(this, R.raw.van);
			sentenceSound = MediaPlayer.create(this, R.raw.van1);
			loadWord(R.string.van);
			learningImage.setBackgroundResource(R.drawable.van);
			break;
		case 74:
			wordSound = MediaPlayer.create(this, R.raw.truck);
			sentenceSound = MediaPlayer.create(this, R.raw.truck1);
			loadWord(R.string.truck);
			learningImage.setBackgroundResource(R.drawable.truck);
			break;
		case 75:
			wordSound = MediaPlayer.create(this, R.raw.worm);
			sentenceSound = MediaPlayer.create(this, R.raw.worm1);
			loadWord(R.string.worm);
			learningImage.setBackgroundResource(R.drawable.worm);
			break;
		case 76:
			wordSound = MediaPlayer.create(this, R.raw.axe);
			sentenceSound = MediaPlayer.create(this, R.raw.axe1);
			loadWord(R.string.axe);
			learningImage.setBackgroundResource(R.drawable.axe);
			break;
		case 77:
			wordSound = MediaPlayer.create(this, R.raw.underpants);
			sentenceSound = MediaPlayer.create(this, R.raw.underpants1);
			loadWord(R.string.underpants);
			learningImage.setBackgroundResource(R.drawable.underpants);
			break;
		case 78:
			wordSound = MediaPlayer.create(this, R.raw.whale);
			sentenceSound = MediaPlayer.create(this, R.raw.whale1);
			loadWord(R.string.whale);
			learningImage.setBackgroundResource(R.drawable.whale);
			break;
		case 79:
			wordSound = MediaPlayer.create(this, R.raw.octopus);
			sentenceSound = MediaPlayer.create(this, R.raw.octopus1);
			loadWord(R.string.octopus);
			learningImage.setBackgroundResource(R.drawable.octopus);
			break;
		case 80:
			wordSound = MediaPlayer.create(this, R.raw.yak);
			sentenceSound = MediaPlayer.create(this, R.raw.yak1);
			loadWord(R.string.yak);
			learningImage.setBackgroundResource(R.drawable.yak);
			break;
		case 81:
			wordSound = MediaPlayer.create(this, R.raw.yellow);
			sentenceSound = MediaPlayer.create(this, R.raw.yellow1);
			loadWord(R.string.yellow);
			learningImage.setBackgroundResource(R.drawable.yellow);
			break;
		case 82:
			wordSound = MediaPlayer.create(this, R.raw.yoyo);
			sentenceSound = MediaPlayer.create(this, R.raw.yoyo1);
			loadWord(R.string.yoyo);
			learningImage.setBackgroundResource(R.drawable.yoyo);
			break;
		case 83:
			wordSound = MediaPlayer.create(this, R.raw.zipper);
			sentenceSound = MediaPlayer.create(this, R.raw.zipper1);
			loadWord(R.string.zipper);
			learningImage.setBackgroundResource(R.drawable.zipper);
			break;
		case 84:
			wordSound = MediaPlayer.create(this, R.raw.zebra);
			sentenceSound = MediaPlayer.create(this, R.raw.zebra1);
			loadWord(R.string.zebra);
			learningImage.setBackgroundResource(R.drawable.zebra);
			break;
		case 85:
			wordSound = MediaPlayer.create(this, R.raw.zero);
			sentenceSound = MediaPlayer.create(this, R.raw.zero1);
			loadWord(R.string.zero);
			learningImage.setBackgroundResource(R.drawable.zero);
			break;
		case 86:
			wordSound = MediaPlayer.create(this, R.raw.fly);
			sentenceSound = MediaPlayer.create(this, R.raw.fly1);
			loadWord(R.string.fly);
			learningImage.setBackgroundResource(R.drawable.fly);
			break;
		case 87:
			wordSound = MediaPlayer.create(this, R.raw.pigeon);
			sentenceSound = MediaPlayer.create(this, R.raw.pigeon1);
			loadWord(R.string.pigeon);
			learningImage.setBackgroundResource(R.drawable.pigeon);
			break;
		case 88:
			wordSound = MediaPlayer.create(this, R.raw.dinosaur);
			sentenceSound = MediaPlayer.create(this, R.raw.dinosaur1);
			loadWord(R.string.dinosaur);
			learningImage.setBackgroundResource(R.drawable.dinosaur);
			break;
		case 89:
			// Index 89 shows the same card as 69. onFling never sets 89, but a stored "count" or a
			// "position" extra could.
			wordSound = MediaPlayer.create(this, R.raw.flower);
			sentenceSound = MediaPlayer.create(this, R.raw.flower1);
			loadWord(R.string.flower);
			learningImage.setBackgroundResource(R.drawable.flower);
			break;
		}
		// The speech engine is shut down and rebuilt on every card, so "speaksize" (default 1, the
		// normal rate) is read again each time a card loads.
		if (tts != null)
			tts.shutdown();
		tts = new TextToSpeech(this, new TtsInitListener(this));
		tts.setOnUtteranceCompletedListener(new UtteranceListener(this));// 实现播放完毕的监听器
		tts.setSpeechRate(prefs.getFloat("speaksize",1));
		Log.i("abc", "调节音速L="+prefs.getFloat("speaksize",1));
	}

	/**
	 * Builds a language-country tag such as "en-US" from the default locale; it is used both as
	 * the translation target and as the recognition language.
	 */
	static String getLocale() {
		Locale locale = Locale.getDefault(); // 获取当前的语言环境
		return String.format("%s-%s", locale.getLanguage(),
				locale.getCountry());
	}

	/**
	 * Rebuilt by each loadCard after the previous engine is shut down, and shut down again in
	 * onDestroy.
	 */
	TextToSpeech tts;
	
	String pendingText;

		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful recognition with code 1234 is checked. A cancelled one fails both
		// conditions and does nothing here.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> result = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			String[] wordResult = result
					.toArray(new String[result.size()]);
			// s collects each result up to and including the first exact match, one per line, for
			// the log; goodSound plays at most once per answer.
			String s = "";
			for (int i = 0; i < wordResult.length; i++) {
				s += wordResult[i] + "\n";
				if (targetWord.equals(wordResult[i])) {
					goodSound.start();
					break;
				}
			}
			Log.i("abc", s);
		} else if(requestCode != 1234){
			// The speak screen returns under the same code without "font": the size then stays.
			int font=data.getIntExtra("font", (int)firstLetter.getTextSize());
			// Both the default and the applied size are in pixels, which matches how onCreate
			// applies the "font" preference. The new size is not written back to preferences here.
			firstLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
			secondLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
			thirdLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
			fourthLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		} 
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	b_2 adView;

	/**
	 * Created with this activity as the gesture listener; onTouch feeds it the events from the
	 * image and text views.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.learning);

		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout);
		// When the layout has no adLayout view, onCreate stops here, before preferences, views,
		// listeners or the first card are set up.
		if (null == adLayout) {
			return;
		}
		// 设置广告条可关闭
		com.galribex.k.a(com.galribex.p.CANCLOSED);
		adView = new b_2(this, "YOUR_ADVIEW_SDK_KEY");
		adView.a(this);
		adLayout.addView(adView);
		adLayout.invalidate();
		
		
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		// The saved "count" is read first, and the intent's "position" further down overrides it.
		// If neither exists, the static value is kept, for example the card left by an earlier
		// instance in the same process.
		currentIndex = prefs.getInt("count", currentIndex);


		// Keeps the screen on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Typeface typeFacePhonetic = Typeface.createFromAsset(getAssets(),
				"font/segoeui.ttf");
		Typeface typeFaceWordTitle = Typeface.createFromAsset(getAssets(),
				"font/comicbd.ttf");

		titleText = (TextView)findViewById(R.id.textView0);
		firstLetter = (TextView)findViewById(R.id.textView1);
		secondLetter = (TextView)findViewById(R.id.textView2);
		thirdLetter = (TextView)findViewById(R.id.textView3);
		fourthLetter = (TextView)findViewById(R.id.textView4);

		pinyin1 = (TextView)findViewById(R.id.textViewy1);
		pinyin2 = (TextView)findViewById(R.id.textViewy2);
		pinyin3 = (TextView)findViewById(R.id.textViewy3);
		pinyin4 = (TextView)findViewById(R.id.textViewy4);

		wordTitle = (TextView)findViewById(R.id.wordCard2);
		wordTitle.setTypeface(typeFaceWordTitle);
		phoneticText = (TextView)findViewById(R.id.wordCard3);
		phoneticText.setTypeface(typeFacePhonetic);

		// One shared click listener handles the title, word and phonetic views.
		titleText.setOnClickListener(textClickListener);
		wordTitle.setOnClickListener(textClickListener);
		phoneticText.setOnClickListener(textClickListener);
		// 震动效果设置
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);// 用系统自带的音量调节句子的声音

		backImage = (ImageView)findViewById(R.id.backImageView);
		backImage.setOnClickListener(imageClickListener);

		// soundImage, mkfImageC and mkfImageE share the same short-click listener and the same
		// long-click listener.
		soundImage = (ImageView)findViewById(R.id.soundImageView);
		soundImage.setOnClickListener(imageClickListener);
		 soundImage.setOnLongClickListener(imageLongClickListener);

		stopImage = (ImageView)findViewById(R.id.mkfStopImageViewC);
		stopImage.setOnClickListener(imageClickListener);

		learningImage = (ImageView)findViewById(R.id.learning_imageview);
		learningImage.setOnClickListener(imageClickListener);

		// A long press on the word title goes to its own listener instead of the shared long-click
		// listener.
		wordTitle.setOnLongClickListener(new SpeakLongClickListener(this));
		
		mkfImageC = (ImageView) this.findViewById(R.id.mkfImageViewC);
		mkfImageE = (ImageView) this.findViewById(R.id.mkfImageViewE);
		mkfImageC.setOnClickListener(imageClickListener);
		mkfImageE.setOnClickListener(imageClickListener);
		mkfImageC.setOnLongClickListener(imageLongClickListener);
		mkfImageE.setOnLongClickListener(imageLongClickListener);
		
		// Created once here rather than per card, because it does not depend on the card.
		goodSound = MediaPlayer.create(this, R.raw.good);

		launchIntent = this.getIntent();
		// A "position" extra from the launching intent replaces the saved index.
		if(launchIntent.hasExtra("position")){
			currentIndex=launchIntent.getIntExtra("position", 0);
		}
		
		progressBar = (SeekBar)findViewById(R.id.bar);
		// At this point prefs is set for the speech rate and progressBar for case 0, so the first
		// card can load.
		loadCard();

		progressBar.setVisibility(View.VISIBLE);
		// A maximum of 88 gives progress values 0 to 88, matching the card numbers. The initial
		// progress is set before the change listener is attached, so that listener gets no
		// callback for it.
		progressBar.setMax(88);
		progressBar.setProgress(currentIndex);
		
		learningImage.setOnTouchListener(this);
		// 设置控件的OnTouch属性
		learningImage.setLongClickable(true);
		// Making the views long-clickable lets them take ACTION_DOWN themselves, so the later move
		// and up events still reach onTouch and the detector can report a fling even though onDown
		// returns false.
		learningImage.setLongClickable(true);
		titleText.setLongClickable(true);
		wordTitle.setLongClickable(true);
		phoneticText.setLongClickable(true);
		learningImage.setOnTouchListener(this);
		titleText.setOnTouchListener(this);
		wordTitle.setOnTouchListener(this);
		phoneticText.setOnTouchListener(this);

		progressBar.setOnSeekBarChangeListener(seekBarListener);

		// 录音存放位置
		recordDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/AudioRecorderLx/";
		// File.mkdir creates only the last element of a path, so the parent folder is made before
		// the wordcard folder below it. Both checks run on every start and skip folders that
		// already exist.
		if (!new File(recordDir).exists()) {
			new File(recordDir).mkdir();
		}
		// recordDir keeps the trailing "/" so startRecording can append "a" plus the index plus
		// ".3gp".
		recordDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/AudioRecorderLx/wordcard/";
		if (!new File(recordDir).exists()) {
			new File(recordDir).mkdir();
		}
		
		// The saved "font" size in pixels is applied last; when it is absent, each view keeps its
		// size from the layout.
		firstLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getInt("font", (int)firstLetter.getTextSize()));
		secondLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getInt("font", (int)secondLetter.getTextSize()));
		thirdLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getInt("font", (int)thirdLetter.getTextSize()));
		fourthLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getInt("font", (int)fourthLetter.getTextSize()));
	}

	// 创建菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu show.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Shuts down the speech engine and releases all three players when the activity is
		// destroyed.
		if (tts != null)
			tts.shutdown();
		wordSound.release();
		sentenceSound.release();
		goodSound.release();
		super.onDestroy();

	}

	/**
	 * onDown and onSingleTapUp return false, so onTouch passes taps on and the views' click and
	 * long-click listeners still run. A fling's up event is consumed because onFling returns true.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {// 手势滑动事件监听
		// A swipe counts when the finger travels more than 40 px and the speed on that axis
		// exceeds 5 px per second. Horizontal is tested first, so a diagonal swipe with enough
		// sideways travel steps through the cards in order. Moving left, where the start x is
		// larger, goes forward.
		if ((e1.getX() - e2.getX() > 40) && (Math.abs(velocityX) > 5)) {
			// Forward runs from 1 to 88, and 88 wraps to 1; at 0 or 89 a leftward swipe does
			// nothing.
			if (currentIndex > 0 && currentIndex < 88) {
				wordSound.stop();
				wordSound.release();
				++currentIndex;
				progressBar.setProgress(currentIndex);
				loadCard();
			} else if (currentIndex == 88) {
				wordSound.stop();
				wordSound.release();
				currentIndex = 1;
				progressBar.setProgress(currentIndex);
				loadCard();
			}
		} else if ((e2.getX() - e1.getX() > 40) && (Math.abs(velocityX) > 5)) {
			// Backward mirrors forward: 1 wraps to 88, and at 0 or 89 a rightward swipe does
			// nothing.
			if (currentIndex > 1 && currentIndex <= 88) {
				wordSound.stop();
				wordSound.release();
				// The pre-decrement changes currentIndex before the progress bar and loadCard read
				// it, so card 5 goes to 4 in both.
				progressBar.setProgress(--currentIndex);
				loadCard();
			} else if (currentIndex == 1) {
				wordSound.stop();
				wordSound.release();
				currentIndex = 88;
				progressBar.setProgress(currentIndex);
				loadCard();
			}
		} else if ((e2.getY() - e1.getY() > 40) && (Math.abs(velocityY) > 5)) {
			wordSound.stop();
			wordSound.release();
			int n;
			// Math.random() is in [0,1), so n ranges over 1 to 88.
			// The loop repeats until n differs from the current card, so a vertical swipe always
			// changes the card.
			do {
				n = (int) (Math.random() * 88 + 1.0);
			} while (currentIndex == n);
			currentIndex = n;
			progressBar.setProgress(currentIndex);
			loadCard();
		} else if ((e1.getY() - e2.getY() > 40) && (Math.abs(velocityY) > 5)) {
			wordSound.stop();
			wordSound.release();
			int n;
			do {
				n = (int) (Math.random() * 88 + 1.0);
			} while (currentIndex == n);
			currentIndex = n;
			progressBar.setProgress(currentIndex);
			loadCard();
		}
		// Returns true for every fling, including ones too short or slow to act on.
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back without auto-repeat finishes the activity directly; held-key repeats and all other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			this.finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	public void onLongPress(MotionEvent e) {

	}


	public void onPause() {
		// commit writes synchronously, so the index is on disk before the pause completes;
		// onCreate reads it back under the same key.
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("count", currentIndex);
		Log.i("abc", currentIndex+" onStop");
		editor.commit();
		super.onPause();
	}


	public void onResume() {
		super.onResume();

	}


	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public boolean onTouch(View v, MotionEvent event) {
		// The detector's return value becomes this listener's, so only events the detector handles
		// are consumed.
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * 点击广告条的回调
	 */
	@Override
	public final void a() {
		Log.i("abc", "onClickAd");
	}
	/**
	 * 展示广告条的回调
	 */
	@Override
	public final void b() {
		Log.i("abc", "onDisplayAd");
	}
	
	/**
	 * 关闭广告条提示用户
	 */
	@Override
	public final void c() {
		// show returns the dialog, so setCanceledOnTouchOutside applies to the one just shown and
		// a touch outside does not dismiss it. The two buttons hand off to ConfirmNoListener and
		// ConfirmYesListener, both built with this activity.
		new AlertDialog.Builder(Learning.this)
		.setTitle("确定要关闭广告？")
		.setNegativeButton("取消", new ConfirmNoListener(this))
		.setPositiveButton("确定", new ConfirmYesListener(this)).show().setCanceledOnTouchOutside(false);
	}
}
