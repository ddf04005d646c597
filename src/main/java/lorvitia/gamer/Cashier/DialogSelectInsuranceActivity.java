/*
 * Offers one button for each insurance the selected player holds and hides the rest. Choosing one
 * hands the insurance index, player index and amount to OnInsuranceSelectionListener, while the
 * last button just closes the dialog.
 */
package lorvitia.gamer.Cashier;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DialogSelectInsuranceActivity extends AppCompatActivity {

    Button buttons[];
    int playerIndex, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogselectinsurance);

        playerIndex = getIntent().getIntExtra(Variables.getRes(R.string.pref_player), -1);
        // The amount typed at the cashier, or 0 if the extra is missing.
        amount = getIntent().getIntExtra(Variables.getRes(R.string.pref_accounts), 0);

        // Four insurance buttons are followed by cancel, so buttons[Variables.p] is the cancel
        // button only while Variables.p is 4.
        buttons = new Button[]{findViewById(R.id.but_dialogievent1),
                findViewById(R.id.but_dialogievent2),
                findViewById(R.id.but_dialogievent3),
                findViewById(R.id.but_dialogievent4),
                findViewById(R.id.but_dialogievent_cancel)};
        customizeInsuranceButtons();

        buttons[Variables.p].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void customizeInsuranceButtons(){
        // Insurance i is labelled from the insurances_label array at index i and colored for the
        // player. Insurances the player lacks are hidden.
        for(int i=0; i<Variables.p; i++){
            if(Variables.players.get(playerIndex).isInsurance(i)) {

                if(playerIndex >= Variables.lightColors){
                    buttons[i].setTextColor(Variables.getPlayerColor(0));
                }
                buttons[i].setBackgroundColor(Variables.getPlayerColor(playerIndex));

                buttons[i].setText(Variables.getResStringI(R.array.insurances_label, i));
                buttons[i].setOnClickListener(new OnInsuranceSelectionListener(this, i, playerIndex, amount));
            }
            else{
                Variables.hideView(buttons[i], false);
            }
        }
    }

}
