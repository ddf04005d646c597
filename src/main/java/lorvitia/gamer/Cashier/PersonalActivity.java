/*
 * Shows one player's balance, the state of the house and car loans, and the four insurances. Loan
 * payments go through DialogPayActivity, started for a result, and the screen refreshes only when
 * that dialog returns RESULT_OK. Insurance purchases call Person.payInsurance directly, then
 * refresh the screen or show a toast. Each refresh in showState rereads the Person in
 * Variables.players. onStop writes the game to preferences, so changes made here are kept.
 */
package lorvitia.gamer.Cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One player's screen: the balance, the house and car loans paid through DialogPayActivity, and
 * the insurances, bought here.
 */
public class PersonalActivity extends AppCompatActivity {

    TextView tv_account;
    Button but_house, but_car;
    Button[] insuranceButtons;
    int playerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);

        // The index selects both the Person in Variables.players and the colour; it is -1 when the
        // extra is missing.
        playerIndex = getIntent().getIntExtra(Variables.getRes(R.string.inti_player), -1);

        tv_account = findViewById(R.id.tv_personal_account);
        // From index Variables.lightColors upward, the text takes player 0's colour over the
        // player's own background; in the tests player 5 gets it.
        if (playerIndex >= Variables.lightColors) {
            tv_account.setTextColor(Variables.getPlayerColor(0));
        }
        tv_account.setBackgroundColor(Variables.getPlayerColor(playerIndex));

        but_house = findViewById(R.id.but_personal_house);
        but_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the house loan; the car button below passes false.
                startPayment(true);
            }
        });
        but_car = findViewById(R.id.but_personal_car);
        but_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment(false);
            }
        });

        // There are four buttons, so the loop up to Variables.p indexes past the array if p is
        // more than 4.
        insuranceButtons = new Button[]{
                findViewById(R.id.but_personal_ins1),
                findViewById(R.id.but_personal_ins2),
                findViewById(R.id.but_personal_ins3),
                findViewById(R.id.but_personal_ins4)};
        for (int i = 0; i < Variables.p; i++) {
            // A final copy, so each anonymous listener keeps its own insurance index.
            final int index = i;
            insuranceButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On false, the toast shows the balance as it stands; for example, 6000 buys
                    // the 5000 insurance once, and the next click reports 1 000.
                    if (Variables.players.get(playerIndex).payInsurance(index)) {
                        showState();
                    } else {
                        Toast.makeText(getApplicationContext(), Variables.getRes(R.string.not_enough_onaccount) +
                                Variables.toDisplayFormat(Variables.players.get(playerIndex).getBankAccount())
                                , Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        // Fills the balance and button texts before any click.
        showState();
    }

    /**
     * The player index and the house flag travel as extras; request code 0 is not checked on
     * return.
     */
    void startPayment(boolean house) {
        Intent inti = new Intent(this, DialogPayActivity.class);
        inti.putExtra(Variables.getRes(R.string.inti_player), playerIndex);
        inti.putExtra(Variables.getRes(R.string.inti_ishouse), house);
        startActivityForResult(inti, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog leaves the texts as they were, since nothing was paid.
        if (resultCode == Activity.RESULT_OK) showState();
    }

    void showState() {
        Person person = Variables.players.get(playerIndex);
        tv_account.setText(Variables.toDisplayFormat(person.getBankAccount()));
        but_house.setText(Variables.getRes(R.string.house) + "\n" + loanText(person.getLoanToPay(true)));
        but_car.setText(Variables.getRes(R.string.car) + "\n" + loanText(person.getLoanToPay(false)));
        for (int i = 0; i < Variables.p; i++) {
            String text = Variables.getResStringI(R.array.insurances_label, i) + "\n" + Variables.toDisplayFormat(Variables.insurancePrices[i]);
            // The count of that insurance is added, giving for example "House insurance\n5
            // 000\nheld: 1".
            if (person.isInsurance(i)) text += "\n" + Variables.getRes(R.string.held) + person.getInsurance(i);
            insuranceButtons[i].setText(text);
        }
    }

    /**
     * Above 0 is still owed; Person keeps 0 for a paid loan and -1 for none.
     */
    String loanText(int loan) {
        // For example, 150000 owed gives "Left to pay\n150 000" under the button's label.
        if (loan > 0) return Variables.getRes(R.string.topay) + "\n" + Variables.toDisplayFormat(loan);
        return Variables.getRes(loan == 0 ? R.string.paid : R.string.none);
    }

    @Override
    public void onStop() {
        // Insurance bought here reaches the preferences through this call; a test reads
        // insurance_house after stopping the screen.
        Variables.saveGamePreferences();
        super.onStop();
    }
}
