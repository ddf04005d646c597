/*
 * Click listener for one number in the cassa menu. When created as clickable, it feeds its number
 * to Variables.refreshCassaText and then shows the result in the given TextView; otherwise clicks
 * do nothing.
 */
package lorvitia.gamer.Cashier;

import android.view.View;
import android.widget.TextView;

//OnClickListener for cassa number menu
public class OnCassaNumberClickListener implements View.OnClickListener{

    private boolean clickable;
    private int number;
    private TextView tv;

    public OnCassaNumberClickListener(boolean clickable,int number,TextView tv){
        this.clickable=clickable;
        this.number=number;
        this.tv=tv;
    }

    @Override
    public void onClick(View view) {
        if(clickable){
            Variables.refreshCassaText(number);
            Variables.displayCassaText(tv);
        }
    }
}
