/*
 * Shows a scrolling list of 88 picture-word rows and opens Learning for the row the user taps.
 * loadItems builds each row from a literal English word, a snippet cut from a string resource, and
 * an image value, then hands them to WordListAdapter. A static 1-based count of the last opened
 * row is shared by all methods: onCreate and onResume read it from the "survey" preferences,
 * onItemClick updates it, and onStop writes it back. Rows are positioned by that count on each
 * rebuild, so the list comes back near the word last studied. loadItems needs listView, which
 * onCreate assigns only when the layout has adLayout.
 */
package info.lx137.wordcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galribex.a_2;
import com.galribex.b_2;
import com.shengxue.na.bxz.voatingli.R;

import info.lx137.wordcard.tool.WordListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own row-click listener and as the a_2 object passed to the b_2 view created in
 * onCreate.
 */
public class AlphabetList extends Activity implements AdapterView.OnItemClickListener, a_2 {
	
	private Context context;
	
	/**
	 * Assigned only inside the adLayout branch of onCreate; loadItems calls methods on it, so it
	 * must be set before any loadItems call.
	 */
	private ListView listView;

	// last opened item (1-based), persisted in the preferences
	private static int currentCount = 1;
	/**
	 * Fetched again in onCreate and onResume; onStop writes through it, which relies on one of
	 * those having already run.
	 */
	private SharedPreferences prefs;
    /**
     * Name of the private preferences file that stores the single int under the key "count".
     */
    private final String prefName = "survey";

	/**
	 * Rebuilds the full 88-entry list on every call and replaces the adapter, which is why
	 * onResume can call it to pick up a changed count. Row order is the order of the add calls
	 * below, not sorted, and it fixes the 0-based position that onItemClick turns into the count
	 * and the extra sent to Learning. Moving, inserting or removing an entry shifts every later
	 * word's number, so saved counts would then point at a different word.
	 */
	private void loadItems() {
		ArrayList<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();
		//apple
		HashMap<String, Object> map = new HashMap<String, Object>();
		// title1 is display text typed in here; it does not have to match the resource name used
		// for title2, as the carrot and kiwi rows show.
		map.put("title1", "apple");
		// title2 takes the second line of the resource text and keeps only what comes before the
		// first '{'; for text "A\nB{C}" it yields "B", and with no '{' the whole second line is
		// kept. Each resource needs a non-empty line after a newline, because split drops trailing
		// empty strings and "A\n" alone gives a one-element array, so index 1 throws. The cast to
		// String holds only while the resource carries no styling, since getText then returns a
		// styled CharSequence instead.
		map.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.apple)).split("\n")[1].split("\\{")[0]);
		// Kept as a String of digits rather than an int and passed to the adapter unchanged under
		// the "img" key.
		map.put("img", "2130837509");
		menuItems.add(map);
		//alligator
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("title1", "alligator");
		map1.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.alligator)).split("\n")[1].split("\\{")[0]);
		map1.put("img", "2130837505");
		menuItems.add(map1);
		//ant
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("title1", "ant");
		map2.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.ant)).split("\n")[1].split("\\{")[0]);
		map2.put("img", "2130837507");
		menuItems.add(map2);
		//bear
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("title1", "bear");
		map3.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.bear)).split("\n")[1].split("\\{")[0]);
		map3.put("img", "2130837520");
		menuItems.add(map3);
		//butterfly
		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("title1", "butterfly");
		map4.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.butterfly)).split("\n")[1].split("\\{")[0]);
		map4.put("img", "2130837527");
		menuItems.add(map4);
		//ball
		HashMap<String, Object> map5 = new HashMap<String, Object>();
		map5.put("title1", "ball");
		map5.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.ball)).split("\n")[1].split("\\{")[0]);
		map5.put("img", "2130837516");
		menuItems.add(map5);
		//bat
		HashMap<String, Object> map6 = new HashMap<String, Object>();
		map6.put("title1", "bat");
		map6.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.bat)).split("\n")[1].split("\\{")[0]);
		map6.put("img", "2130837518");
		menuItems.add(map6);
		//box
		HashMap<String, Object> map7 = new HashMap<String, Object>();
		map7.put("title1", "box");
		map7.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.box)).split("\n")[1].split("\\{")[0]);
		map7.put("img", "2130837524");
		menuItems.add(map7);
		//car
		HashMap<String, Object> map8 = new HashMap<String, Object>();
		map8.put("title1", "car");
		map8.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.car)).split("\n")[1].split("\\{")[0]);
		map8.put("img", "2130837529");
		menuItems.add(map8);
		//carota
		HashMap<String, Object> map9 = new HashMap<String, Object>();
		// Shown word and resource name differ: the row reads "carrot" while its text comes from
		// R.string.carota.
		map9.put("title1", "carrot");
		map9.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.carota)).split("\n")[1].split("\\{")[0]);
		map9.put("img", "2130837531");
		menuItems.add(map9);
		//cup
		HashMap<String, Object> map10 = new HashMap<String, Object>();
		map10.put("title1", "cup");
		map10.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.cup)).split("\n")[1].split("\\{")[0]);
		map10.put("img", "2130837535");
		menuItems.add(map10);
		//dog
		HashMap<String, Object> map11 = new HashMap<String, Object>();
		map11.put("title1", "dog");
		map11.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.dog)).split("\n")[1].split("\\{")[0]);
		map11.put("img", "2130837539");
		menuItems.add(map11);
		//dolphin
		HashMap<String, Object> map12 = new HashMap<String, Object>();
		map12.put("title1", "dolphin");
		map12.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.dolphin)).split("\n")[1].split("\\{")[0]);
		map12.put("img", "2130837541");
		menuItems.add(map12);
		//duck
		HashMap<String, Object> map13 = new HashMap<String, Object>();
		map13.put("title1", "duck");
		map13.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.duck)).split("\n")[1].split("\\{")[0]);
		map13.put("img", "2130837543");
		menuItems.add(map13);
		//elephant
		HashMap<String, Object> map14 = new HashMap<String, Object>();
		map14.put("title1", "elephant");
		map14.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.elephant)).split("\n")[1].split("\\{")[0]);
		map14.put("img", "2130837547");
		menuItems.add(map14);
		//envelope
		HashMap<String, Object> map15 = new HashMap<String, Object>();
		map15.put("title1", "envelope");
		map15.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.envelope)).split("\n")[1].split("\\{")[0]);
		map15.put("img", "2130837549");
		menuItems.add(map15);
		//egg
		HashMap<String, Object> map16 = new HashMap<String, Object>();
		map16.put("title1", "egg");
		map16.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.egg)).split("\n")[1].split("\\{")[0]);
		map16.put("img", "2130837545");
		menuItems.add(map16);
		//frog
		HashMap<String, Object> map17 = new HashMap<String, Object>();
		map17.put("title1", "frog");
		map17.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.frog)).split("\n")[1].split("\\{")[0]);
		map17.put("img", "2130837561");
		menuItems.add(map17);
		//fish
		HashMap<String, Object> map18 = new HashMap<String, Object>();
		map18.put("title1", "fish");
		map18.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.fish)).split("\n")[1].split("\\{")[0]);
		map18.put("img", "2130837553");
		menuItems.add(map18);
		//fan
		HashMap<String, Object> map19 = new HashMap<String, Object>();
		map19.put("title1", "fan");
		map19.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.fan)).split("\n")[1].split("\\{")[0]);
		map19.put("img", "2130837551");
		menuItems.add(map19);
		//fox
		HashMap<String, Object> map20 = new HashMap<String, Object>();
		map20.put("title1", "fox");
		map20.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.fox)).split("\n")[1].split("\\{")[0]);
		map20.put("img", "2130837559");
		menuItems.add(map20);
		//gift
		HashMap<String, Object> map21 = new HashMap<String, Object>();
		map21.put("title1", "gift");
		map21.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.gift)).split("\n")[1].split("\\{")[0]);
		map21.put("img", "2130837563");
		menuItems.add(map21);
		//girl
		HashMap<String, Object> map22 = new HashMap<String, Object>();
		map22.put("title1", "girl");
		map22.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.girl)).split("\n")[1].split("\\{")[0]);
		map22.put("img", "2130837565");
		menuItems.add(map22);
		//goat
		HashMap<String, Object> map23 = new HashMap<String, Object>();
		map23.put("title1", "goat");
		map23.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.goat)).split("\n")[1].split("\\{")[0]);
		map23.put("img", "2130837567");
		menuItems.add(map23);
		//house
		HashMap<String, Object> map24 = new HashMap<String, Object>();
		map24.put("title1", "house");
		map24.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.house)).split("\n")[1].split("\\{")[0]);
		map24.put("img", "2130837575");
		menuItems.add(map24);
		//hippo
		HashMap<String, Object> map25 = new HashMap<String, Object>();
		map25.put("title1", "hippo");
		map25.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.hippo)).split("\n")[1].split("\\{")[0]);
		map25.put("img", "2130837573");
		menuItems.add(map25);
		//hat
		HashMap<String, Object> map26 = new HashMap<String, Object>();
		map26.put("title1", "hat");
		map26.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.hat)).split("\n")[1].split("\\{")[0]);
		map26.put("img", "2130837569");
		menuItems.add(map26);
		//hen
		HashMap<String, Object> map27 = new HashMap<String, Object>();
		map27.put("title1", "hen");
		map27.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.hen)).split("\n")[1].split("\\{")[0]);
		map27.put("img", "2130837571");
		menuItems.add(map27);
		//jam
		HashMap<String, Object> map28 = new HashMap<String, Object>();
		map28.put("title1", "jam");
		map28.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.jam)).split("\n")[1].split("\\{")[0]);
		map28.put("img", "2130837580");
		menuItems.add(map28);
		//jellyfish
		HashMap<String, Object> map29 = new HashMap<String, Object>();
		map29.put("title1", "jellyfish");
		map29.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.jellyfish)).split("\n")[1].split("\\{")[0]);
		map29.put("img", "2130837582");
		menuItems.add(map29);
		//jacket
		HashMap<String, Object> map30 = new HashMap<String, Object>();
		map30.put("title1", "jacket");
		map30.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.jacket)).split("\n")[1].split("\\{")[0]);
		map30.put("img", "2130837578");
		menuItems.add(map30);
		//kivi
		HashMap<String, Object> map31 = new HashMap<String, Object>();
		// Shown word "kiwi" is paired with the resource R.string.kivi; only the resource name
		// decides which text is loaded.
		map31.put("title1", "kiwi");
		map31.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.kivi)).split("\n")[1].split("\\{")[0]);
		map31.put("img", "2130837588");
		menuItems.add(map31);
		//key
		HashMap<String, Object> map32 = new HashMap<String, Object>();
		map32.put("title1", "key");
		map32.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.key)).split("\n")[1].split("\\{")[0]);
		map32.put("img", "2130837584");
		menuItems.add(map32);
		//kite
		HashMap<String, Object> map33 = new HashMap<String, Object>();
		map33.put("title1", "kite");
		map33.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.kite)).split("\n")[1].split("\\{")[0]);
		map33.put("img", "2130837586");
		menuItems.add(map33);
		//lion
		HashMap<String, Object> map34 = new HashMap<String, Object>();
		map34.put("title1", "lion");
		map34.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.lion)).split("\n")[1].split("\\{")[0]);
		map34.put("img", "2130837594");
		menuItems.add(map34);
		//lemon
		HashMap<String, Object> map35 = new HashMap<String, Object>();
		map35.put("title1", "lemon");
		map35.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.lemon)).split("\n")[1].split("\\{")[0]);
		map35.put("img", "2130837592");
		menuItems.add(map35);
		//leaf
		HashMap<String, Object> map36 = new HashMap<String, Object>();
		map36.put("title1", "leaf");
		map36.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.leaf)).split("\n")[1].split("\\{")[0]);
		map36.put("img", "2130837590");
		menuItems.add(map36);
		//log
		HashMap<String, Object> map37 = new HashMap<String, Object>();
		map37.put("title1", "log");
		map37.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.log)).split("\n")[1].split("\\{")[0]);
		map37.put("img", "2130837596");
		menuItems.add(map37);
		//monkey
		HashMap<String, Object> map38 = new HashMap<String, Object>();
		map38.put("title1", "monkey");
		map38.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.monkey)).split("\n")[1].split("\\{")[0]);
		map38.put("img", "2130837629");
		menuItems.add(map38);
		//mushroom
		HashMap<String, Object> map39 = new HashMap<String, Object>();
		map39.put("title1", "mushroom");
		map39.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.mushroom)).split("\n")[1].split("\\{")[0]);
		map39.put("img", "2130837635");
		menuItems.add(map39);
		//mitten
		HashMap<String, Object> map40 = new HashMap<String, Object>();
		map40.put("title1", "mitten");
		map40.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.mitten)).split("\n")[1].split("\\{")[0]);
		map40.put("img", "2130837623");
		menuItems.add(map40);
		//mop
		HashMap<String, Object> map41 = new HashMap<String, Object>();
		map41.put("title1", "mop");
		map41.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.mop)).split("\n")[1].split("\\{")[0]);
		map41.put("img", "2130837631");
		menuItems.add(map41);
		//map
		HashMap<String, Object> map42 = new HashMap<String, Object>();
		map42.put("title1", "map");
		map42.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.map)).split("\n")[1].split("\\{")[0]);
		map42.put("img", "2130837598");
		menuItems.add(map42);
		//mug
		HashMap<String, Object> map43 = new HashMap<String, Object>();
		map43.put("title1", "mug");
		map43.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.mug)).split("\n")[1].split("\\{")[0]);
		map43.put("img", "2130837633");
		menuItems.add(map43);
		//nail
		HashMap<String, Object> map44 = new HashMap<String, Object>();
		map44.put("title1", "nail");
		map44.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.nail)).split("\n")[1].split("\\{")[0]);
		map44.put("img", "2130837637");
		menuItems.add(map44);
		//nurse
		HashMap<String, Object> map45 = new HashMap<String, Object>();
		map45.put("title1", "nurse");
		map45.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.nurse)).split("\n")[1].split("\\{")[0]);
		map45.put("img", "2130837639");
		menuItems.add(map45);
		//ostrich
		HashMap<String, Object> map46 = new HashMap<String, Object>();
		map46.put("title1", "ostrich");
		map46.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.ostrich)).split("\n")[1].split("\\{")[0]);
		map46.put("img", "2130837645");
		menuItems.add(map46);
		//pencil
		HashMap<String, Object> map47 = new HashMap<String, Object>();
		map47.put("title1", "pencil");
		map47.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pencil)).split("\n")[1].split("\\{")[0]);
		map47.put("img", "2130837651");
		menuItems.add(map47);	
		//pizza
		HashMap<String, Object> map48 = new HashMap<String, Object>();
		map48.put("title1", "pizza");
		map48.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pizza)).split("\n")[1].split("\\{")[0]);
		map48.put("img", "2130837659");
		menuItems.add(map48);
		//panda
		HashMap<String, Object> map49 = new HashMap<String, Object>();
		map49.put("title1", "panda");
		map49.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.panda)).split("\n")[1].split("\\{")[0]);
		map49.put("img", "2130837647");
		menuItems.add(map49);
		//pen
		HashMap<String, Object> map50 = new HashMap<String, Object>();
		map50.put("title1", "pen");
		map50.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pen)).split("\n")[1].split("\\{")[0]);
		map50.put("img", "2130837649");
		menuItems.add(map50);	
		//pig
		HashMap<String, Object> map51 = new HashMap<String, Object>();
		map51.put("title1", "pig");
		map51.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pig)).split("\n")[1].split("\\{")[0]);
		map51.put("img", "2130837653");
		menuItems.add(map51);
		//pin
		HashMap<String, Object> map52 = new HashMap<String, Object>();
		map52.put("title1", "pin");
		map52.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pin)).split("\n")[1].split("\\{")[0]);
		map52.put("img", "2130837657");
		menuItems.add(map52);
		//pot
		HashMap<String, Object> map53 = new HashMap<String, Object>();
		map53.put("title1", "pot");
		map53.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pot)).split("\n")[1].split("\\{")[0]);
		map53.put("img", "2130837661");
		menuItems.add(map53);
		//queen
		HashMap<String, Object> map54 = new HashMap<String, Object>();
		map54.put("title1", "queen");
		map54.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.queen)).split("\n")[1].split("\\{")[0]);
		map54.put("img", "2130837663");
		menuItems.add(map54);
		//robot
		HashMap<String, Object> map55 = new HashMap<String, Object>();
		map55.put("title1", "robot");
		map55.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.robot)).split("\n")[1].split("\\{")[0]);
		map55.put("img", "2130837671");
		menuItems.add(map55);
		//rainbow
		HashMap<String, Object> map56 = new HashMap<String, Object>();
		map56.put("title1", "rainbow");
		map56.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.rainbow)).split("\n")[1].split("\\{")[0]);
		map56.put("img", "2130837667");
		menuItems.add(map56);
		//rat
		HashMap<String, Object> map57 = new HashMap<String, Object>();
		map57.put("title1", "rat");
		map57.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.rat)).split("\n")[1].split("\\{")[0]);
		map57.put("img", "2130837669");
		menuItems.add(map57);
		//strawberry
		HashMap<String, Object> map58 = new HashMap<String, Object>();
		map58.put("title1", "strawberry");
		map58.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.strawberry)).split("\n")[1].split("\\{")[0]);
		map58.put("img", "2130837682");
		menuItems.add(map58);
		//snail
		HashMap<String, Object> map59 = new HashMap<String, Object>();
		map59.put("title1", "snail");
		map59.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.snail)).split("\n")[1].split("\\{")[0]);
		map59.put("img", "2130837673");
		menuItems.add(map59);
		//tomato
		HashMap<String, Object> map60 = new HashMap<String, Object>();
		map60.put("title1", "tomato");
		map60.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.tomato)).split("\n")[1].split("\\{")[0]);
		map60.put("img", "2130837689");
		menuItems.add(map60);
		//tortoise
		HashMap<String, Object> map61 = new HashMap<String, Object>();
		map61.put("title1", "tortoise");
		map61.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.tortoise)).split("\n")[1].split("\\{")[0]);
		map61.put("img", "2130837691");
		menuItems.add(map61);
		//umbrella
		HashMap<String, Object> map62 = new HashMap<String, Object>();
		map62.put("title1", "umbrella");
		map62.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.umbrella)).split("\n")[1].split("\\{")[0]);
		map62.put("img", "2130837695");
		menuItems.add(map62);  
		//undershirt
		HashMap<String, Object> map63 = new HashMap<String, Object>();
		map63.put("title1", "undershirt");
		map63.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.undershirt)).split("\n")[1].split("\\{")[0]);
		map63.put("img", "2130837721");
		menuItems.add(map63);
		//vase 64
		HashMap<String, Object> map64 = new HashMap<String, Object>();
		// From here the existing comments give each entry's 0-based list position; vase sits at
		// 64, so tapping it sends position 65 to Learning and stores 65 as the count.
		map64.put("title1", "vase");
		map64.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.vase)).split("\n")[1].split("\\{")[0]);
		map64.put("img", "2130837725");
		menuItems.add(map64);
		//violin 65
		HashMap<String, Object> map65 = new HashMap<String, Object>();
		map65.put("title1", "violin");
		map65.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.violin)).split("\n")[1].split("\\{")[0]);
		map65.put("img", "2130837727");
		menuItems.add(map65);
		//bed 66
		HashMap<String, Object> map66 = new HashMap<String, Object>();
		// Entries from here on are not in alphabetical order; they still take the next list
		// positions, so bed is row 66 rather than sitting with the other b words.
		map66.put("title1", "bed");
		map66.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.bed)).split("\n")[1].split("\\{")[0]);
		map66.put("img", "2130837522");
		menuItems.add(map66);
		//question 67
		HashMap<String, Object> map67 = new HashMap<String, Object>();
		map67.put("title1", "question");
		map67.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.question)).split("\n")[1].split("\\{")[0]);
		map67.put("img", "2130837665");
		menuItems.add(map67);
		//flower 68
		HashMap<String, Object> map68 = new HashMap<String, Object>();
		map68.put("title1", "flower");
		map68.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.flower)).split("\n")[1].split("\\{")[0]);
		map68.put("img", "2130837555");
		menuItems.add(map68);
		//watermelon 69
		HashMap<String, Object> map69 = new HashMap<String, Object>();
		map69.put("title1", "watermelon");
		map69.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.watermelon)).split("\n")[1].split("\\{")[0]);
		map69.put("img", "2130837733");
		menuItems.add(map69);
		//walrus 70
		HashMap<String, Object> map70 = new HashMap<String, Object>();
		map70.put("title1", "walrus");
		map70.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.walrus)).split("\n")[1].split("\\{")[0]);
		map70.put("img", "2130837731");
		menuItems.add(map70);
		//volcano 71
		HashMap<String, Object> map71 = new HashMap<String, Object>();
		map71.put("title1", "volcano");
		map71.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.volcano)).split("\n")[1].split("\\{")[0]);
		map71.put("img", "2130837729");
		menuItems.add(map71);
		//van 72
		HashMap<String, Object> map72 = new HashMap<String, Object>();
		map72.put("title1", "van");
		map72.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.van)).split("\n")[1].split("\\{")[0]);
		map72.put("img", "2130837723");
		menuItems.add(map72);
		//truck 73
		HashMap<String, Object> map73 = new HashMap<String, Object>();
		map73.put("title1", "truck");
		map73.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.truck)).split("\n")[1].split("\\{")[0]);
		map73.put("img", "2130837693");
		menuItems.add(map73);
		//worm 74
		HashMap<String, Object> map74 = new HashMap<String, Object>();
		map74.put("title1", "worm");
		map74.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.worm)).split("\n")[1].split("\\{")[0]);
		map74.put("img", "2130837737");
		menuItems.add(map74);
		//axe 75
		HashMap<String, Object> map75 = new HashMap<String, Object>();
		map75.put("title1", "axe");
		map75.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.axe)).split("\n")[1].split("\\{")[0]);
		map75.put("img", "2130837511");
		menuItems.add(map75);
		//underpants 76
		HashMap<String, Object> map76 = new HashMap<String, Object>();
		map76.put("title1", "underpants");
		map76.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.underpants)).split("\n")[1].split("\\{")[0]);
		map76.put("img", "2130837719");
		menuItems.add(map76);
		//whale 77
		HashMap<String, Object> map77 = new HashMap<String, Object>();
		map77.put("title1", "whale");
		map77.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.whale)).split("\n")[1].split("\\{")[0]);
		map77.put("img", "2130837735");
		menuItems.add(map77);
		//octopus 78
		HashMap<String, Object> map78 = new HashMap<String, Object>();
		map78.put("title1", "octopus");
		map78.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.octopus)).split("\n")[1].split("\\{")[0]);
		map78.put("img", "2130837641");
		menuItems.add(map78);
		//yak 79
		HashMap<String, Object> map79 = new HashMap<String, Object>();
		map79.put("title1", "yak");
		map79.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.yak)).split("\n")[1].split("\\{")[0]);
		map79.put("img", "2130837740");
		menuItems.add(map79);
		//yellow 80
		HashMap<String, Object> map80 = new HashMap<String, Object>();
		map80.put("title1", "yellow");
		map80.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.yellow)).split("\n")[1].split("\\{")[0]);
		map80.put("img", "2130837742");
		menuItems.add(map80);
		//yoyo 81
		HashMap<String, Object> map81 = new HashMap<String, Object>();
		map81.put("title1", "yoyo");
		map81.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.yoyo)).split("\n")[1].split("\\{")[0]);
		map81.put("img", "2130837744");
		menuItems.add(map81);
		//zipper 82
		HashMap<String, Object> map82 = new HashMap<String, Object>();
		map82.put("title1", "zipper");
		map82.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.zipper)).split("\n")[1].split("\\{")[0]);
		map82.put("img", "2130837750");
		menuItems.add(map82);
		//zebra 83
		HashMap<String, Object> map83 = new HashMap<String, Object>();
		map83.put("title1", "zebra");
		map83.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.zebra)).split("\n")[1].split("\\{")[0]);
		map83.put("img", "2130837746");
		menuItems.add(map83);
		//zero 84
		HashMap<String, Object> map84 = new HashMap<String, Object>();
		map84.put("title1", "zero");
		map84.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.zero)).split("\n")[1].split("\\{")[0]);
		map84.put("img", "2130837748");
		menuItems.add(map84);
		//fly 85
		HashMap<String, Object> map85 = new HashMap<String, Object>();
		map85.put("title1", "fly");
		map85.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.fly)).split("\n")[1].split("\\{")[0]);
		map85.put("img", "2130837557");
		menuItems.add(map85);
		//pigeon 86
		HashMap<String, Object> map86 = new HashMap<String, Object>();
		map86.put("title1", "pigeon");
		map86.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.pigeon)).split("\n")[1].split("\\{")[0]);
		map86.put("img", "2130837655");
		menuItems.add(map86);
		//dinosaur 87
		HashMap<String, Object> map87 = new HashMap<String, Object>();
		map87.put("title1", "dinosaur");
		map87.put("title2", ((String) getApplicationContext().getResources().getText(
				R.string.dinosaur)).split("\n")[1].split("\\{")[0]);
		// Index 87 is the last entry, making 88 rows, the same bound that onItemClick loops up to.
		map87.put("img", "2130837537");
		menuItems.add(map87);
		
		// each row shows two titles and one icon
		String[] keys1 = new String[] {"title1", "title2", "img"};
		// Parallel to keys1: the value under keys1[i] goes into the view with ids1[i], so the two
		// arrays must stay the same length and in the same order.
		int[] ids1 = new int[] {R.id.title1, R.id.title2, R.id.img};
		// use adapter
		WordListAdapter adapter = new WordListAdapter(this, menuItems, keys1, ids1, currentCount-1);
		// set adapter to list view
		listView.setAdapter(adapter);
		// set listview visible
		listView.setVisibility(View.VISIBLE);
		// Puts 0-based row currentCount-3 at the top edge, so the saved row (0-based
		// currentCount-1) appears two rows below it; with count 10, row 7 is at the top and row 9
		// is third. The adapter is also given currentCount-1, the 0-based index of that saved row.
		listView.setSelectionFromTop(currentCount-3, 0);
		// Logs the row count under tag "abc"; with the entries above it reports 88.
		Log.i("abc", "xxx size="+menuItems.size());
		
		// set onclick event for each element
		listView.setOnItemClickListener(this);
	}
	
	
	
	/**
	 * Implements a method of a_2 by writing one log line tagged "abc" and doing nothing else.
	 */
	@Override
	public final void a() {
		Log.i("abc","onClickAd");
	}

	/**
	 * Also implements a_2 and only logs under tag "abc".
	 */
	@Override
	public final void b() {
		Log.i("abc", "onDisplayAd");
	}

	/**
	 * Has an empty body, so calls to it have no effect.
	 */
	@Override
	public final void c() {
	}
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs once per activity instance; on a fresh start onResume follows, so loadItems runs
        // here and then again there.
        super.onCreate(savedInstanceState);
        
        // Must come before any findViewById call, because adLayout and the list view only exist
        // after this layout is inflated.
        setContentView(R.layout.list);
        // Restore preferences
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);
        // The default is the static field's current value, which is 1 on a fresh process but can
        // hold a later count if an earlier instance already ran in the same process.
        currentCount = prefs.getInt("count", currentCount);
        
        // The list setup below sits inside this null check, so a layout without adLayout leaves
        // listView unassigned and no rows are built here.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		if (null != adLayout) {
			// Built with this activity and a key string, then added as a child view of adLayout.
			final b_2 adsMogoView = new b_2(this, "YOUR_AD_SDK_KEY");
			// Passes this activity, which implements a_2 through a, b and c above.
			adsMogoView.a(this);
			adLayout.addView(adsMogoView);
			// Asks the container to redraw after the new child is added.
			adLayout.invalidate();
			
			context = this;
			// get listview
			listView = (ListView) findViewById(R.id.zi_list);
			// With a transparent cache color hint, ListView does not paint a solid color behind
			// rows while scrolling, and the background stays visible. The null divider removes the
			// lines between rows.
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setDivider(null);
			// Builds the rows with the count just read; the onResume call that follows replaces
			// this adapter with a fresh one using the count reread there.
			loadItems();
		}
		
    }

	/**
	 * Maps a tap to a 1-based word number: the loop finds the j equal to position, so it acts like
	 * using position directly for 0 to 87, and any other position starts nothing. Tapping the
	 * third row gives position 2, so the extra "position" is 3 and the count becomes 3. The new
	 * count lives only in the static field until onStop saves it.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		for (int j = 0; j < 88; j++) {
			if (position == j) {
				Intent intent = new Intent();
				// Learning receives the number under the key "position", 1-based, matching the
				// count kept in preferences.
				intent.putExtra("position", j+1);
				// Updated before startActivity so the value is already in place when onStop runs
				// as this activity is covered and saves it.
				currentCount = j+1;
				intent.setClass(this, Learning.class);
				startActivity(intent);
				break;
			}
		}
	}
	
	/**
	 * Only the first Back event, not auto-repeats while the key is held, calls finish; every key,
	 * Back included, is still passed on to the default handling after that.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        finish();
	    }

	    return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs after onCreate and each time the user returns, for example from Learning, so the list
	 * is rebuilt and scrolled to the count saved by onStop.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Fetched again so prefs is set even on this path before onStop later writes through it.
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// Falls back to the in-memory count when the file has no "count" key yet, so the first run
		// keeps 1.
		currentCount = prefs.getInt("count", currentCount);
        loadItems();
        Log.i("abc", "OnResume_count="+currentCount);
	}
	
	/**
	 * Saves the count each time the activity stops, including when Learning opens on top of it, so
	 * the next onResume or a new process starts from the last tapped word.
	 */
	@Override
	  protected void onStop(){
	     // Save preferences
	     SharedPreferences.Editor editor = prefs.edit();
	     editor.putInt("count", currentCount);
	     // commit writes to storage synchronously on this thread and returns a success flag, which
	     // is ignored here.
	     editor.commit();
	     // Don't forget to call the super method.
	     Log.i("abc", "OnStop_count="+currentCount);
	     // Called last, after the value has been saved and logged.
	     super.onStop();
	  }

}
