/*
 * Dialog item listener that launches the app whose package name sits at the tapped index of the
 * activity's packageNames. If the lookup or the launch throws, it opens a web search for that
 * package name instead and shows a long toast with the list error text.
 */
package info.lx137.wordcard.tool;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.shengxue.na.bxz.voatingli.R;

final class LaunchAppOnClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	private final PackageManager packageManager;
	LaunchAppOnClickListener(BaseActivity activity,PackageManager packageManager) {
		this.activity=activity;
		this.packageManager=packageManager;
	}

	public final void onClick(DialogInterface dialog, int which) {
		
		try{
		// which is the tapped item's position, matching the order of the display names built
		// alongside packageNames.
		activity.startActivity(packageManager.getLaunchIntentForPackage(activity.packageNames[which]));	
		}catch(Exception e){
			// app not installed: open its store search page instead
			Log.i("abc",e.toString());
			// The package name is appended to the search query as it stands.
			Uri uri=Uri.parse("http://www.anzhi.com/search.php?search_key="+activity.packageNames[which]);
			Intent it=new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
			Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getText(R.string.booklisterr), Toast.LENGTH_LONG).show();
		}
		}

	
	}
