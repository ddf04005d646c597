/*
 * Click listener that opens PersonalActivity for one player. It passes the player index as an int
 * extra keyed by the inti_player string resource.
 */
package lorvitia.gamer.Cashier;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class OnPersonSelectionListener implements View.OnClickListener{
    private Context c;
    private int myIndex;
    Intent inti;

    public OnPersonSelectionListener(Context context,int index){
        c=context;
        myIndex=index;
    }
    @Override
    public void onClick(View view) {
        inti=new Intent(c,PersonalActivity.class);
        inti.putExtra(Variables.getRes(R.string.inti_player),myIndex);//send player
        c.startActivity(inti);
    }

}
