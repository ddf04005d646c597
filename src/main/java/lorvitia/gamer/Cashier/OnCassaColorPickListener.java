/*
 * Click listener for one color button. It passes its fixed index and the shared button array to
 * Variables.refreshColorButtons.
 */
package lorvitia.gamer.Cashier;

import android.view.View;
import android.widget.Button;

//OnClickListener for cassa colorpicks
public class OnCassaColorPickListener implements View.OnClickListener{

    private int myIndex;
    private Button[] myButs;

    public OnCassaColorPickListener(int index,Button[] buts){
        this.myIndex=index;
        this.myButs=buts;
    }

    @Override
    public void onClick(View view) {
        Variables.refreshColorButtons(myIndex,myButs);
    }
}
