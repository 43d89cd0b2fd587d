/*
 * Base activity that gives subclasses a shared options menu and a back-key exit confirmation. Both
 * the back key and the exit dialog go through confirmExit, whose positive button finishes the
 * activity through FinishOnClickListener. Menu items open help, about, brightness, font and speech
 * screens, a share chooser, or a list of other apps. Building that list fills packageNames, which
 * LaunchAppOnClickListener later reads by the index of the tapped item, so the array must be
 * filled before the list dialog is shown.
 */
package info.lx137.wordcard.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.shengxue.na.bxz.voatingli.R;

import info.lx137.wordcard.AboutActivity;
import info.lx137.wordcard.BrightnessActivity;
import info.lx137.wordcard.FontActivity;
import info.lx137.wordcard.HelpActivity;
import info.lx137.wordcard.SpeakActivity;

public class BaseActivity extends Activity {
	/**
	 * Package names parsed from the app-list resource, index-aligned with the names shown in the
	 * list dialog; null until the list menu item is first chosen.
	 */
	String packageNames[];
	/**
	 * Shows a two-button dialog: the positive button finishes this activity, and the negative one
	 * only closes the dialog.
	 */
	public final void confirmExit(){
		new AlertDialog.Builder(this)
		.setTitle(this.getApplicationContext().getResources().getText(R.string.exit))
		.setMessage(this.getApplicationContext().getResources().getText(R.string.exitok))
		.setPositiveButton("确认", new FinishOnClickListener(this))
		.setNegativeButton("取消", new DismissOnClickListener(this))
		.show();
		
	}
	

	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.main_menu, menu);
	  return true;
	 }
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // Only the first back event is intercepted; auto-repeat events (repeat count above zero)
	    // go to the default handling, so holding the key does not open more dialogs.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			confirmExit();
			// Consuming the press keeps the activity from finishing before the user confirms.
			return true;
		}
	    return super.onKeyDown(keyCode, event);  
	}
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 Log.i("abc",item.getItemId()+"");
		 if (item.getItemId() == R.id.menu_help) {
			  Intent intent = new Intent();
			  intent.setClass(this, HelpActivity.class);
			  startActivity(intent);
			 }
		 if (item.getItemId() == R.id.menu_about) {
			  Intent intent = new Intent();
			  intent.setClass(this, AboutActivity.class);
			  startActivity(intent);
			 }
		 
		 if (item.getItemId() == R.id.menu_brightness) {
			  Intent intent = new Intent();
			  intent.setClass(this, BrightnessActivity.class);
			  startActivity(intent);
			 }
		 
		 if (item.getItemId() == R.id.menu_font) {
			  Intent intent = new Intent();
			  intent.setClass(this, FontActivity.class);
			  // The font and speech screens share request code 4, so a result from either arrives
			  // with the same code.
			  startActivityForResult(intent,4);
			 }
		 if (item.getItemId() == R.id.menu_mspeak) {
			  Intent intent = new Intent();
			  intent.setClass(this, SpeakActivity.class);
			  startActivityForResult(intent,4);
			 }		 
		 

			 if (item.getItemId() == R.id.menu_exit) {
				 // Finishes directly, with no confirmation dialog, unlike the back key.
				 finish();
			 }

			 if (item.getItemId() == R.id.menu_list_switch) {
				 
					 final PackageManager packageManager = getPackageManager();
					 // comma-separated pairs: display name, package name
					 String appsnameadd = (String) this.getApplicationContext().getResources().getText(R.string.appsnameadd);
					 // Example: "A,pkg.a,B,pkg.b" splits into four parts, giving two entries,
					 // names A and B with packages pkg.a and pkg.b; with an odd count the last
					 // part is dropped by the integer division.
					 String listStrs[] = new String[appsnameadd.split(",").length/2];
					 // Rebuilt on every selection, so the listener reads the array from the latest
					 // selection.
					 packageNames = new String[appsnameadd.split(",").length/2];
					 for(int ii = 0;ii<appsnameadd.split(",").length/2;ii++)
					 {
							 listStrs[ii] = appsnameadd.split(",")[ii*2];		
							 packageNames[ii] = appsnameadd.split(",")[ii*2+1]; 
					 }
					 
					// A tap passes its item index to LaunchAppOnClickListener, which uses it to
					// index packageNames.
					new AlertDialog.Builder(this)
					.setTitle(this.getApplicationContext().getResources().getText(R.string.booklist))
					.setItems(listStrs,new LaunchAppOnClickListener(this,packageManager))
					.show();
					
				}
				
			 if (item.getItemId() == R.id.menu_software_share) {
				   Intent shareIntent = new Intent(Intent.ACTION_SEND);
				   shareIntent.setType("text/plain");
				  // The subject and the chooser title are both the send label, a colon and the app
				  // name.
				  shareIntent.putExtra(Intent.EXTRA_SUBJECT ,this.getApplicationContext().getResources().getText(R.string.send) + ": " + this.getApplicationContext().getResources().getText(R.string.app_name) );
				  shareIntent.putExtra(Intent.EXTRA_TEXT ,(String)this.getApplicationContext().getResources().getText(R.string.sendtext));

				      startActivity(Intent.createChooser(shareIntent, this.getApplicationContext().getResources().getText(R.string.send) + ": " + this.getApplicationContext().getResources().getText(R.string.app_name)));  
				 }

			 // No branch returns true itself, so every selection also reaches the superclass
			 // handler, whose result is returned.
			 return super.onOptionsItemSelected(item);
	 }

}
