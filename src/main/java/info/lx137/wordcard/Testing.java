/*
 * Runs a two-card listening test over 88 words, each defined by matching positions in an image
 * list, a transcription string list and a sound list. onCreate wires the views and calls
 * pickCards, which draws two not-yet-shown word positions at random, records them in shownCards
 * and cardOrder, and has showCard fill the top or bottom card from the static currentIndex. One of
 * the two is then chosen at random and played through playSound, with soundIndex recording which
 * card was spoken. Once the pick counter passes 88, a toast shows a mark derived from the size of
 * answeredCards instead of new cards.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galribex.a_2;
import com.galribex.b_2;
import com.shengxue.na.bxz.voatingli.R;

import java.util.HashMap;

public class Testing extends Activity implements a_2 {
    /**
     * Static, so it is shared by every instance of this activity in the same process. pickCards
     * sets it just before each showCard call, and showCard reads it instead of its own argument to
     * choose the word.
     */
    private static int currentIndex = 1;
    private TextView slot4;
    private TextView slotPinyin1;
    private TextView slotPinyin2;
    private TextView slotPinyin3;
    private TextView slotPinyin4;
	TextView testLabel;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView backImageView;
	Vibrator vibrator;
    private ImageView soundImageView;
    private TextView letter1;
    private TextView letter2;
    private TextView letter3;
    private TextView letter4;
    private TextView pinyin1;
    private TextView pinyin2;
    private TextView pinyin3;
    private TextView pinyin4;
	private TextView slot1;
	private TextView slot2;
	private TextView slot3;
	private TextView wordCardTop = null;
	private TextView wordCardBottom = null;
	/**
	 * Word positions of the two cards on screen, entry 0 for the top card and entry 1 for the
	 * bottom card; soundIndex selects the entry whose sound was played.
	 */
	int[] cardOrder = {0, 1};
	int soundIndex = 0;
	/**
	 * Counts picks, rising by one per card whether or not a new position was found; pickCards
	 * compares it with 88 and the progress bar shows it.
	 */
	Integer cardCount = 0;
	/**
	 * Holds the player for the latest word sound and is replaced on every playSound call.
	 */
	MediaPlayer wordPlayer = null;
	MediaPlayer goodPlayer = null;
	/**
	 * Keys are word positions boxed as Integer; a present key means that word was already shown,
	 * so pickCards draws again.
	 */
	private HashMap shownCards = new HashMap();
	/**
	 * Only its size is read in this class, to compute the final mark.
	 */
	HashMap answeredCards = new HashMap();
	ProgressBar progressBar = null;
	/**
	 * Fills the bottom card from a transcription string resource: its letter slots, its pinyin
	 * slots and wordCardBottom.
	 */
	private void showWordText(int resId) {
    	Context context = getApplicationContext();
    	// The string has two lines. The first holds a word and a bracketed part, and the second
    	// holds its letters followed by {pinyin}. A missing "\n", "{" or "[" throws
    	// ArrayIndexOutOfBoundsException.
    	String transcriptionText = (String) context.getResources().getText(resId);
    	String word = transcriptionText.split("\n")[1].split("\\{")[0];
    	// Drops the last character, the closing brace. Example: "cat{a b}" gives word "cat" and
    	// pinyin "a b".
    	String pinyin = transcriptionText.split("\n")[1].split("\\{")[1].substring(0, transcriptionText.split("\n")[1].split("\\{")[1].length() - 1);
        
    	// Every slot is cleared first so a shorter word does not leave characters of the previous
    	// card behind.
    	slot1.setText("");
    	slot2.setText("");
    	slot3.setText("");
    	slot4.setText("");
    	slot4.setText("");
    	slotPinyin1.setText("");
    	slotPinyin2.setText("");
    	slotPinyin3.setText("");
    	slotPinyin4.setText("");
    	// Character i goes to slot i+1, so a word longer than four characters shows only its first
    	// four.
    	for (int i = 0; i < word.length(); i++) {
    		switch(i) {
    		case 0:
    			slot1.setText(word.substring(i, i + 1));
    			break;
    		case 1:
    			slot2.setText(word.substring(i, i + 1));
    			break;
    		case 2:
    			slot3.setText(word.substring(i, i + 1));
    			break;
    		case 3:
    			slot4.setText(word.substring(i, i + 1));
    			break;
    		}
    	}
    	// The same four-slot limit applies to the space-separated pinyin syllables, and extra
    	// syllables are dropped.
    	for (int i = 0; i < pinyin.split(" ").length; i++) {
    		switch(i) {
    		case 0:
    			slotPinyin1.setText(pinyin.split(" ")[i]);
    			break;
    		case 1:
    			slotPinyin2.setText(pinyin.split(" ")[i]);
    			break;
    		case 2:
    			slotPinyin3.setText(pinyin.split(" ")[i]);
    			break;
    		case 3:
    			slotPinyin4.setText(pinyin.split(" ")[i]);
    			break;
    		}
    	}
        // The first line is split at "[": for "cat [kat]" wordText is "cat " and phonetic is
        // "kat]", so the card shows "cat " and "[kat]" on two lines. Text after a second "[" is
        // dropped.
        String wordText = transcriptionText.split("\n")[0].split("\\[")[0];
        String phonetic = transcriptionText.split("\n")[0].split("\\[")[1];
        wordCardBottom.setText(wordText + "\n[" + phonetic);
    }
    
     final void playSound(int position) {
    	// Same 88 entries in the same order as the images and transcriptions lists in showCard.
    	// One position picks a card's picture, text and sound, so adding or moving a word means
    	// changing all three lists together.
    	Integer sounds[] = {R.raw.apple, R.raw.alligator, R.raw.ant, R.raw.bear, R.raw.butterfly, R.raw.ball, R.raw.bat, R.raw.box, R.raw.car, R.raw.carota, R.raw.cup, R.raw.dog, R.raw.dolphin, R.raw.duck, R.raw.elephant, R.raw.envelope, R.raw.egg, R.raw.frog, R.raw.flower, R.raw.fish, R.raw.fan, R.raw.fox, R.raw.gift, R.raw.girl, R.raw.goat, R.raw.house, R.raw.hippo, R.raw.hat, R.raw.hen, R.raw.jam, R.raw.jellyfish, R.raw.jacket, R.raw.kivi, R.raw.key, R.raw.kite, R.raw.lion, R.raw.lemon, R.raw.leaf, R.raw.log, R.raw.monkey, R.raw.mushroom, R.raw.mitten, R.raw.mop, R.raw.map, R.raw.mug, R.raw.nail, R.raw.nurse, R.raw.ostrich, R.raw.pencil, R.raw.pizza, R.raw.panda, R.raw.pen, R.raw.pig, R.raw.pin, R.raw.pot, R.raw.queen, R.raw.robot, R.raw.rainbow, R.raw.rat, R.raw.strawberry, R.raw.snail, R.raw.tomato, R.raw.tortoise, R.raw.umbrella, R.raw.undershirt, R.raw.vase, R.raw.violin, R.raw.bed, R.raw.question, R.raw.watermelon, R.raw.walrus, R.raw.volcano, R.raw.van, R.raw.truck, R.raw.worm, R.raw.axe, R.raw.underpants, R.raw.whale, R.raw.octopus, R.raw.yak, R.raw.yellow, R.raw.yoyo, R.raw.zipper, R.raw.zebra, R.raw.zero, R.raw.fly, R.raw.pigeon, R.raw.dinosaur};
    	// The previous word's player is released before the next one replaces it.
    	if (wordPlayer != null)
    		wordPlayer.release();
    	// MediaPlayer.create returns an already prepared player, so start can follow at once.
    	wordPlayer = MediaPlayer.create(Testing.this, sounds[position]);
    	wordPlayer.start();
    }
	 
	 
	/**
	 * The argument only chooses which card view to fill, 0 for the top and 1 for the bottom; the
	 * word itself comes from currentIndex, so callers must set it first. Any other value changes
	 * nothing.
	 */
	private void showCard(int imageIndex) {
    	Integer images[] = {R.drawable.apple, R.drawable.alligator, R.drawable.ant, R.drawable.bear, R.drawable.butterfly, R.drawable.ball, R.drawable.bat, R.drawable.box, R.drawable.car, R.drawable.carota, R.drawable.cup, R.drawable.dog, R.drawable.dolphin, R.drawable.duck, R.drawable.elephant, R.drawable.envelope, R.drawable.egg, R.drawable.frog, R.drawable.flower, R.drawable.fish, R.drawable.fan, R.drawable.fox, R.drawable.gift, R.drawable.girl, R.drawable.goat, R.drawable.house, R.drawable.hippo, R.drawable.hat, R.drawable.hen, R.drawable.jam, R.drawable.jellyfish, R.drawable.jacket, R.drawable.kivi, R.drawable.key, R.drawable.kite, R.drawable.lion, R.drawable.lemon, R.drawable.leaf, R.drawable.log, R.drawable.monkey, R.drawable.mushroom, R.drawable.mitten, R.drawable.mop, R.drawable.map, R.drawable.mug, R.drawable.nail, R.drawable.nurse, R.drawable.ostrich, R.drawable.pencil, R.drawable.pizza, R.drawable.panda, R.drawable.pen, R.drawable.pig, R.drawable.pin, R.drawable.pot, R.drawable.queen, R.drawable.robot, R.drawable.rainbow, R.drawable.rat, R.drawable.strawberry, R.drawable.snail, R.drawable.tomato, R.drawable.tortoise, R.drawable.umbrella, R.drawable.undershirt, R.drawable.vase, R.drawable.violin, R.drawable.bed, R.drawable.question, R.drawable.watermelon, R.drawable.walrus, R.drawable.volcano, R.drawable.van, R.drawable.truck, R.drawable.worm, R.drawable.axe, R.drawable.underpants, R.drawable.whale, R.drawable.octopus, R.drawable.yak, R.drawable.yellow, R.drawable.yoyo, R.drawable.zipper, R.drawable.zebra, R.drawable.zero, R.drawable.fly, R.drawable.pigeon, R.drawable.dinosaur};
    	Integer transcriptions[] = {R.string.apple, R.string.alligator, R.string.ant, R.string.bear, R.string.butterfly, R.string.ball, R.string.bat, R.string.box, R.string.car, R.string.carota, R.string.cup, R.string.dog, R.string.dolphin, R.string.duck, R.string.elephant, R.string.envelope, R.string.egg, R.string.frog, R.string.flower, R.string.fish, R.string.fan, R.string.fox, R.string.gift, R.string.girl, R.string.goat, R.string.house, R.string.hippo, R.string.hat, R.string.hen, R.string.jam, R.string.jellyfish, R.string.jacket, R.string.kivi, R.string.key, R.string.kite, R.string.lion, R.string.lemon, R.string.leaf, R.string.log, R.string.monkey, R.string.mushroom, R.string.mitten, R.string.mop, R.string.map, R.string.mug, R.string.nail, R.string.nurse, R.string.ostrich, R.string.pencil, R.string.pizza, R.string.panda, R.string.pen, R.string.pig, R.string.pin, R.string.pot, R.string.queen, R.string.robot, R.string.rainbow, R.string.rat, R.string.strawberry, R.string.snail, R.string.tomato, R.string.tortoise, R.string.umbrella, R.string.undershirt, R.string.vase, R.string.violin, R.string.bed, R.string.question, R.string.watermelon, R.string.walrus, R.string.volcano, R.string.van, R.string.truck, R.string.worm, R.string.axe, R.string.underpants, R.string.whale, R.string.octopus, R.string.yak, R.string.yellow, R.string.yoyo, R.string.zipper, R.string.zebra, R.string.zero, R.string.fly, R.string.pigeon, R.string.dinosaur};

    	switch(imageIndex) {
    	case 0:
    		// The top card repeats the parsing of showWordText but writes to the letter and pinyin
    		// views and wordCardTop instead of the slot views and wordCardBottom.
    		imageView1.setBackgroundResource(images[currentIndex]);

            Context context = getApplicationContext();
            int resId = transcriptions[currentIndex];
            // getText returns a CharSequence; the String cast holds only for unstyled string
            // resources, since a styled one comes back as a Spanned and the cast throws.
            String transcriptionText = (String) context.getResources().getText(resId);
            String word = transcriptionText.split("\n")[1].split("\\{")[0];
            String pinyin = transcriptionText.split("\n")[1].split("\\{")[1].substring(0, transcriptionText.split("\n")[1].split("\\{")[1].length() - 1);
            
        	letter1.setText("");
        	letter2.setText("");
        	letter3.setText("");
        	letter4.setText("");
        	letter4.setText("");
        	pinyin1.setText("");
        	pinyin2.setText("");
        	pinyin3.setText("");
        	pinyin4.setText("");
        	for (int i = 0; i < word.length(); i++) {
        		switch(i) {
        		case 0:
        			letter1.setText(word.substring(i, i + 1));
        			break;
        		case 1:
        			letter2.setText(word.substring(i, i + 1));
        			break;
        		case 2:
        			letter3.setText(word.substring(i, i + 1));
        			break;
        		case 3:
        			letter4.setText(word.substring(i, i + 1));
        			break;
        		}
        	}
        	for (int i = 0; i < pinyin.split(" ").length; i++) {
        		switch(i) {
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
            String wordText = transcriptionText.split("\n")[0].split("\\[")[0];
            String phonetic = transcriptionText.split("\n")[0].split("\\[")[1];
            wordCardTop.setText(wordText + "\n[" + phonetic);
    		break;
    	case 1:
    		imageView2.setBackgroundResource(images[currentIndex]);
    		showWordText(transcriptions[currentIndex]);
    		break;
    	}
	}

	/**
	 * One listener instance is attached in onCreate to both card images and the back image.
	 */
	private final View.OnClickListener clickListener = new TestingClickListener(this);
    
    // Picks two cards not shown yet, shows them and plays the sound of one of them.
    final int pickCards() {
	     int itemID; 
	     // Runs once per card: i is both the slot written in cardOrder and the view that showCard
	     // fills.
	     for (int i = 0; i < 2; i++) {
	    	 Log.v("abc", "map= " + shownCards.size());
	    	 Log.v("abc", "in= " + cardCount);
	    	 // Draws random positions until one is missing from shownCards. When cardCount is
	    	 // already 88 or more the search is skipped and currentIndex keeps its previous value.
	    	 while(cardCount < 88) {
		    	 // Math.random is in [0, 1), so the truncated product lies in 0 to 87, one value
		    	 // per word.
		    	 itemID = (int) (Math.random() * 88);
		    	 if(shownCards.get(itemID) == null) {
		    		 currentIndex = itemID;
		    		 shownCards.put(itemID, new Integer(1));
		    		 cardOrder[i] = itemID;
		    		 break;
		    	 }
	    	 }
			cardCount++;
			// The check follows each single increment, so the test can end on the second card of a
			// pair after the first card was already shown.
			if (cardCount > 88) {
				Context context = getApplicationContext();
				// The mark is a percentage of 44. With 11 entries in answeredCards, (44 - 11) /
				// 44.0 * 100 = 75, which is cast to int and appended to the testmark string.
				CharSequence text = (String) context.getResources().getText(R.string.testmark) + ((int)((44 - answeredCards.size()) / (88 / 2.0) * 100));
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			
				return 0;
			}
	
	    	showCard(i);
	     }

	     // Gives 0 or 1 with equal chance, and the position stored in that cardOrder entry is
	     // played.
	     soundIndex = (int) (Math.random() * 2);
	     playSound(cardOrder[soundIndex]);
	     
         return 0;
	 }
	 
	/**
	 * a() and b() only write a log line, and c() does nothing.
	 */
	@Override
	public final void a() {
		Log.i("abc", "onClickAd");

	}

	@Override
	public final void c() {
		
	}

	@Override
	public final void b() {
		Log.i("abc", "onDisplayAd");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.testing);
        // All setup below runs only when the layout contains adLayout; otherwise no view is found
        // and no cards are picked.
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout);
        if(adLayout!=null){
        	// ad.a receives this activity, which implements a_2, and the view is then added to
        	// adLayout.
        	b_2 ad = new b_2(this, "SDK_APP_ID_PLACEHOLDER");
    		ad.a(this);
    		adLayout.addView(ad);
    		adLayout.invalidate();
    		
    		// Keeps the display from sleeping while this window is visible.
    		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
	        imageView1 = (ImageView)findViewById(R.id.testing_imageview1);
	        imageView1.setOnClickListener(clickListener);
	        imageView2 = (ImageView)findViewById(R.id.testing_imageview2);
	        imageView2.setOnClickListener(clickListener);
	        testLabel = (TextView)findViewById(R.id.test);
	        
			goodPlayer = MediaPlayer.create(Testing.this, R.raw.good);

	        backImageView = (ImageView)findViewById(R.id.backImageView);
	        backImageView.setOnClickListener(clickListener);
	        
			// Makes the hardware volume keys adjust the music stream, which the word sounds use,
			// while this activity is in front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
	        vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
	        
	    	Typeface face = Typeface.createFromAsset(getAssets(), "font/segoeui.ttf"); 
	        
	        // Both word cards use the font loaded from assets just above.
	        wordCardTop = (TextView) findViewById(R.id.wordCard1);
	        wordCardTop
	        .setTypeface(face);
	        wordCardBottom = (TextView) findViewById(R.id.wordCard2);
	        wordCardBottom
	        .setTypeface(face);
	        
	        letter1 = (TextView) findViewById(R.id.textView1);
	        letter2 = (TextView) findViewById(R.id.textView2);
	        letter3 = (TextView) findViewById(R.id.textView3);
	        letter4 = (TextView) findViewById(R.id.textView4);
	        pinyin1 = (TextView) findViewById(R.id.textViewy1);
	        pinyin2 = (TextView) findViewById(R.id.textViewy2);
	        pinyin3 = (TextView) findViewById(R.id.textViewy3);
	        pinyin4 = (TextView) findViewById(R.id.textViewy4);
	        
	        slot1 = (TextView) findViewById(R.id.textView1b);
	        slot2 = (TextView) findViewById(R.id.textView2b);
	        slot3 = (TextView) findViewById(R.id.textView3b);
	        slot4 = (TextView) findViewById(R.id.textView4b);
	        slotPinyin1 = (TextView) findViewById(R.id.textViewy1b);
	        slotPinyin2 = (TextView) findViewById(R.id.textViewy2b);
	        slotPinyin3 = (TextView) findViewById(R.id.textViewy3b);
	        slotPinyin4 = (TextView) findViewById(R.id.textViewy4b);
	        soundImageView = (ImageView) findViewById(R.id.soundImageView);
	        soundImageView.setOnClickListener(new TestingSpeakListener(Testing.this));
	        
	        // Cards are picked before progressBar is looked up, so the bar starts at 2 after the
	        // first pair.
	        pickCards();
	        
	        progressBar = (ProgressBar)findViewById(R.id.bar);
	        progressBar.setVisibility(View.VISIBLE);
	        // The maximum matches the 88 entries of each word list.
	        progressBar.setMax(88);
	        progressBar.setProgress(cardCount);
        }
	}
	
	@Override
	protected void onDestroy() {
		// Both players are released here; wordPlayer was set by the first pickCards call in
		// onCreate.
		wordPlayer.release();
		goodPlayer.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The first back press is consumed, so back does not leave the test, while repeated key
	    // events and other keys go to the default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    	return true;
	    }
	    else
	    	return super.onKeyDown(keyCode, event);
	}

	/**
	 * onPause and onResume only call the superclass.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}	
}
