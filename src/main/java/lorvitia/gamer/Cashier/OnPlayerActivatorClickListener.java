/*
 * Toggles one player on or off. The clicked view gets either the blank icon or the launcher icon
 * to match the new state, and Variables activates or deactivates the player at the fixed index.
 */
package lorvitia.gamer.Cashier;

import android.view.View;
import android.widget.ImageButton;

public class OnPlayerActivatorClickListener implements View.OnClickListener{
    private int myIndex;

    public OnPlayerActivatorClickListener(int index){
        this.myIndex=index;
    }

    @Override
    public void onClick(View view) {
        // The view must be an ImageButton, or the cast below throws ClassCastException.
        if(Variables.isActive[myIndex]==1){
            ((ImageButton)view).setImageDrawable(Variables.myContext.getResources().getDrawable(R.drawable.blank));
            Variables.deactivatePlayer(myIndex);
        }else{
            ((ImageButton)view).setImageDrawable(Variables.myContext.getResources().getDrawable(R.drawable.ic_launcher_foreground));
            Variables.activatePlayer(myIndex);
        }
    }
}
