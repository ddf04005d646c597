package lorvitia.gamer.Cashier;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Credits a player's insurance claim, then opens CassaActivity with the pref_is_active extra set
 * to true.
 */
public class OnInsuranceSelectionListener implements View.OnClickListener{
    private int myiIndex;
    private int mypIndex;
    private int mAmount;
    private Context c;
    Intent inti;

    public OnInsuranceSelectionListener(Context context,int iindex,int pindex,int amount){
        c=context;
        myiIndex=iindex;
        mypIndex=pindex;
        mAmount=amount;
    }

    @Override
    public void onClick(View view) {
        // mypIndex is a position in Variables.players; myiIndex picks the insurance slot 0..3.
        Variables.players.get(mypIndex).useInsurance(myiIndex,mAmount);
        inti=new Intent(c,CassaActivity.class);
        inti.putExtra(Variables.getRes(R.string.pref_is_active),true);
        c.startActivity(inti);
    }
}
