package info.lx137.wordcard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
        // Only tjImageView breaks out of the switch to reach the share code below. Back asks for
        // exit confirmation, and any other id returns.
        switch(((ImageView)view).getId())
        {
        default:
            return;

        case R.id.backImageView: 
            startMenu.confirmExit();
            return;

        case R.id.tjImageView: 
            break;
        }
        // This sends plain text through a chooser. Subject and chooser title are both the send
        // string + ": " + the app name.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", (new StringBuilder(String.valueOf((String)startMenu.getApplicationContext().getResources().getText(R.string.send)))).append(": ").append((String)startMenu.getApplicationContext().getResources().getText(R.string.app_name)).toString());
        intent.putExtra("android.intent.extra.TEXT", (String)startMenu.getApplicationContext().getResources().getText(R.string.sendtext));
        startMenu.startActivity(Intent.createChooser(intent, (new StringBuilder(String.valueOf((String)startMenu.getApplicationContext().getResources().getText(R.string.send)))).append(": ").append((String)startMenu.getApplicationContext().getResources().getText(R.string.app_name)).toString()));
    }

    final StartMenu startMenu;
}
