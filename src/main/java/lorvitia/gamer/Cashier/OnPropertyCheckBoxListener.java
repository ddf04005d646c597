/*
 * Writes the new checked state of one checkbox into Variables.savepropsArray at its fixed index on
 * every change. The index must lie within that array.
 */
package lorvitia.gamer.Cashier;

import android.widget.CompoundButton;

public class OnPropertyCheckBoxListener implements CompoundButton.OnCheckedChangeListener{
    //Stores the checked state of a property checkbox
    int index;

    public OnPropertyCheckBoxListener(int index){
        this.index=index;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Variables.savepropsArray[index]=b;
    }
}
