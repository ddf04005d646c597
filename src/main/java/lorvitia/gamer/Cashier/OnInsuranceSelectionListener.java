/*
 * Click listener that pays out one insurance. It calls useInsurance on the chosen player, which
 * adds the amount to the balance and sets that insurance slot to -1. It then starts CassaActivity
 * with the pref_is_active extra set to true.
 */
package lorvitia.gamer.Cashier;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class OnInsuranceSelectionListener implements View.OnClickListener{
    private int myInsuranceIndex;
    private int myPlayerIndex;
    private int mAmount;
    private Context c;
    Intent inti;

    public OnInsuranceSelectionListener(Context context,int insuranceIndex,int playerIndex,int amount){
        c=context;
        myInsuranceIndex=insuranceIndex;
        myPlayerIndex=playerIndex;
        mAmount=amount;
    }

    @Override
    public void onClick(View view) {
        // myPlayerIndex is a position in Variables.players; myInsuranceIndex is the slot 0..3.
        Variables.players.get(myPlayerIndex).useInsurance(myInsuranceIndex,mAmount);
        inti=new Intent(c,CassaActivity.class);
        inti.putExtra(Variables.getRes(R.string.pref_is_active),true);
        c.startActivity(inti);
    }
}
