/*
 * Handles paying for one player's house or car. The first time, the dialog takes a purchase amount
 * between prices[2] and prices[0] from Variables.housePrices or carPrices. While a loan is
 * outstanding, it takes an installment between prices[3] and the remaining debt. The typed amount
 * is range-checked before payLoan is called. The caller receives RESULT_OK with 1 for a house or 2
 * for a car, or RESULT_CANCELED.
 */
package lorvitia.gamer.Cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;

public class DialogPayActivity extends AppCompatActivity {

    TextView tv_item, tv_label;
    Button but;
    EditText et;
    /**
     * hint is the minimum: it is shown as the field hint and used when the field is empty. loan
     * holds the outstanding debt in customizeUI and the amount to pay in the click handler.
     */
    int playerIndex, hint, max, loan;
    /**
     * isFirst stays true unless a debt is outstanding, and it is passed to payLoan to pick
     * purchase or installment.
     */
    boolean isFirst, isHouse;
    String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogpay);

        playerIndex = getIntent().getIntExtra(Variables.getRes(R.string.inti_player), -1);
        isHouse = getIntent().getBooleanExtra(Variables.getRes(R.string.inti_ishouse), true);
        // Without a player index the dialog shows ResultsActivity instead of the pay form.
        if(playerIndex != -1){
            tv_item = findViewById(R.id.tv_dialog_itemname);
            tv_label = findViewById(R.id.tv_dialog_lefttopay);
            et = findViewById(R.id.et_dialog_pay);
            but = findViewById(R.id.but_dialog_pay);

            // Must run before but is reassigned to the cancel button, because it colors the pay
            // button.
            customizeUI();
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty field pays the minimum. For example, if the hint shows 500,
                        // pressing pay with nothing typed sets loan to 500.
                        if (et.getText().length() > 0)
                            loan = Variables.getInputInt(et.getText());
                        else
                            loan = hint;
                        // The amount must lie between hint and max. For example, with a minimum of
                        // 1000 and a maximum of 5000, 800 and 6000 are rejected and the field
                        // cleared, while 3000 goes to payLoan.
                        if(loan < hint){
                            et.setText("");
                            Toast.makeText(DialogPayActivity.this, R.string.less_than_minimum, Toast.LENGTH_LONG).show();
                        }
                        else if(loan > max){
                            et.setText("");
                            Toast.makeText(DialogPayActivity.this, R.string.more_than_loan, Toast.LENGTH_LONG).show();
                        }
                        else if (Variables.players.get(playerIndex).payLoan(isHouse, isFirst, loan)) {
                            //SUCCESS
                            et.setText("");
                            // The result code encodes the item: 1 for a house and 2 for a car.
                            if (isHouse)
                                backToPersonal(1);
                            else
                                backToPersonal(2);
                        }
                        else {
                            Toast.makeText(getApplicationContext(), Variables.getRes(R.string.not_enough_onaccount) +
                                    Variables.toDisplayFormat(Variables.players.get(playerIndex).getBankAccount())
                                    , Toast.LENGTH_LONG).show();
                        }
                    } catch (ParseException e) {
                        // Input that cannot be parsed leaves the dialog as it is.
                        return;
                    }
                }
            });
            but = findViewById(R.id.but_dialog_cancel);
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backToPersonal(0);
                }
            });
        }
        else{
            startActivity(new Intent(this, ResultsActivity.class));
        }
    }

    void customizeUI(){
        // Players from index Variables.lightColors upward get player 0's color as text on their
        // own background color.
        if(playerIndex >= Variables.lightColors){
            tv_item.setTextColor(Variables.getPlayerColor(0));
            but.setTextColor(Variables.getPlayerColor(0));
        }
        tv_item.setBackgroundColor(Variables.getPlayerColor(playerIndex));
        but.setBackgroundColor(Variables.getPlayerColor(playerIndex));

        // This is the default, turned false only when an outstanding loan is found.
        isFirst = true;
        if(!isHouse){
            // Only the car changes the item title; the house keeps the layout's text.
            tv_item.setText(R.string.car);
            // prices[0] is shown as one price and is the maximum, prices[1] is shown as the total
            // price, and prices[2] is the minimum that follows the starter label.
            text = Variables.getRes(R.string.one_price) + "\n" + Variables.toDisplayFormat(Variables.carPrices[0]) + "\n\n";
            text += Variables.getRes(R.string.total_price) + "\n" + Variables.toDisplayFormat(Variables.carPrices[1]) + "\n\n";
            text += Variables.getRes(R.string.starter_price);
            hint = Variables.carPrices[2];
            max = Variables.carPrices[0];
        }
        else{
            text = Variables.getRes(R.string.one_price) + "\n" + Variables.toDisplayFormat(Variables.housePrices[0]) + "\n\n";
            text += Variables.getRes(R.string.total_price) + "\n" + Variables.toDisplayFormat(Variables.housePrices[1]) + "\n\n";
            text += Variables.getRes(R.string.starter_price);
            hint = Variables.housePrices[2];
            max = Variables.housePrices[0];
        }
        // A positive outstanding loan switches to installment mode: the maximum becomes the
        // remaining debt and the minimum becomes prices[3], or the debt itself when less is left.
        loan = Variables.players.get(playerIndex).getLoanToPay(isHouse);
        if(loan > 0) {
            isFirst = false;
            max = loan;
            text = Variables.getRes(R.string.topay) + "\n" + Variables.toDisplayFormat(max);
            if(!isHouse){
                hint = Variables.carPrices[3];
            }
            else{
                hint = Variables.housePrices[3];
            }
            // For example, with a debt of 300 and prices[3] of 500, both hint and max become 300,
            // so only 300 is accepted.
            if(hint > max) hint = max;
        }
        tv_label.setText(text);
        et.setHint(Variables.toDisplayFormat(hint));
        // The watcher is added after the hint is set, to format what the user types in et.
        et.addTextChangedListener(new NumberTextWatcher(et, this));
    }

    void backToPersonal(int confirm){
        Intent intent = new Intent(this, PersonalActivity.class);
        if(confirm > 0) {
            // The same inti_ishouse key that arrived as a boolean goes back as an int of 1 or 2.
            intent.putExtra(Variables.getRes(R.string.inti_ishouse), confirm);
            setResult(Activity.RESULT_OK, intent);
        }
        else
            setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

}
