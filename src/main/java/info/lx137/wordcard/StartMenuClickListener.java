/*
 * Start menu click handler that maps three button ids to three screens: StartButton to Learning,
 * SongButton to AlphabetList and TestButton to Testing. Each launch uses an explicit intent with
 * startMenu as context and no extras, and this handler does not finish startMenu.
 */
package info.lx137.wordcard;

import android.content.Intent;
import android.view.View;

import com.shengxue.na.bxz.voatingli.R;

final class StartMenuClickListener
  implements android.view.View.OnClickListener
{

    StartMenuClickListener(StartMenu startMenu)
    {
        this.startMenu = startMenu;
    }

    @Override
    public final void onClick(View view)
    {
        // Each button opens its own screen. startMenu.intent is replaced on every press, and
        // unknown ids do nothing.
        switch(view.getId())
        {
        case R.id.StartButton: 
            // Storing the intent on startMenu leaves the intent of the last launched screen
            // readable there afterwards.
            startMenu.intent = new Intent();
            startMenu.intent.setClass(startMenu, Learning.class);
            startMenu.startActivity(startMenu.intent);
            break;

        case R.id.SongButton: 
            startMenu.intent = new Intent();
            startMenu.intent.setClass(startMenu, AlphabetList.class);
            startMenu.startActivity(startMenu.intent);
            break;

        case R.id.TestButton: 
            startMenu.intent = new Intent();
            startMenu.intent.setClass(startMenu, Testing.class);
            startMenu.startActivity(startMenu.intent);
            break;

        default:
            break;
        }
    }

    final StartMenu startMenu;
}
