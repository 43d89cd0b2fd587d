/*
 * Click handler for StartMenu: the back icon asks to confirm exit, and the tj icon opens a share
 * chooser with a plain-text message built from string resources.
 */
package info.lx137.wordcard;

import android.content.Intent;
import android.view.View;

import com.shengxue.na.bxz.voatingli.R;

final class ShareClickListener
  implements android.view.View.OnClickListener
{

    ShareClickListener(StartMenu startMenu)
    {
        this.startMenu = startMenu;
    }

    @Override
    public final void onClick(View view)
    {
        // Only tjImageView falls out of the switch into the share code; every other id returns
        // first.
        switch(view.getId())
        {
        default:
            return;

        case R.id.backImageView: 
            startMenu.confirmExit();
            return;

        case R.id.tjImageView: 
            break;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject and the chooser title are built the same way: the send text, then ": ", then
        // app_name.
        intent.putExtra(Intent.EXTRA_SUBJECT, startMenu.getApplicationContext().getResources().getText(R.string.send) + ": " + startMenu.getApplicationContext().getResources().getText(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, (String)startMenu.getApplicationContext().getResources().getText(R.string.sendtext));
        startMenu.startActivity(Intent.createChooser(intent, startMenu.getApplicationContext().getResources().getText(R.string.send) + ": " + startMenu.getApplicationContext().getResources().getText(R.string.app_name)));
    }

    final StartMenu startMenu;
}
