/*
 * Runs the cashier keypad. A color button selects a player, and the digit buttons build an amount.
 * The amount can then be credited, debited, turned into a percentage, or sent to the insurance
 * dialog. The selected player and the typed value live in Variables (cassaSelection,
 * getCassaValue), which this activity shares with the listener classes. Each action checks that a
 * player is selected, reads the value, changes that player, refreshes the player's color button
 * and clears the input. Crediting exactly Variables.newRoundPrize to a player with duty also opens
 * DialogDutyAlarmActivity, and game preferences are saved whenever the screen stops.
 */
package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class CassaActivity extends AppCompatActivity {

    /**
     * Handlers are bound by position in cassabuttons: indices 0 to 9 are the digits, 10 is C, 11
     * is percent and 12 is insurance. colorButtons index i is player index i.
     */
    Button[] cassabuttons, colorButtons;
    TextView cassaText;
    ImageButton ibut_plus_minus;
    /**
     * Re-read from Variables.getCassaValue at the start of every action and set back to 0 by each
     * reset.
     */
    int moneyAmount;
    /**
     * Holds the intent for the duty alarm or the insurance dialog. It is built mid-handler and
     * started only after the player has been updated.
     */
    Intent inti;
    /**
     * True only between the duty check and the start of the alarm in the plus handler.
     */
    boolean newRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cassa);

        // Variables gets this activity as its context before any of its helpers are called below.
        Variables.setVariablesContext(this);
        newRound = false;
        // Starts with no player selected. Every action handler asks Variables.cassaIsSelection
        // before it indexes Variables.players with cassaSelection.
        Variables.cassaSelection = -1;

        cassaText = findViewById(R.id.tv_cassa);
        // Must come after cassaText is found, because the reset writes to it. It also sets
        // clickable to true before the digit listeners are built at the customize call below.
        resetCassaInputValues();

        colorButtons = new Button[]{
                findViewById(R.id.cassabut_color1),
                findViewById(R.id.cassabut_color2),
                findViewById(R.id.cassabut_color3),
                findViewById(R.id.cassabut_color4),
                findViewById(R.id.cassabut_color5),
                findViewById(R.id.cassabut_color6),
                findViewById(R.id.cassabut_color7),
                findViewById(R.id.cassabut_color8),
                findViewById(R.id.cassabut_color9)};
        customizeColorButtons();

        cassabuttons = new Button[]{
                findViewById(R.id.cassabut_0),
                findViewById(R.id.cassabut_1),
                findViewById(R.id.cassabut_2),
                findViewById(R.id.cassabut_3),
                findViewById(R.id.cassabut_4),
                findViewById(R.id.cassabut_5),
                findViewById(R.id.cassabut_6),
                findViewById(R.id.cassabut_7),
                findViewById(R.id.cassabut_8),
                findViewById(R.id.cassabut_9),
                findViewById(R.id.cassabut_c),
                findViewById(R.id.cassabut_percent),
                findViewById(R.id.cassabut_insurance)};
        // Each digit listener receives the current value of clickable, which is true at this point
        // because of the reset above.
        customizeCassaNumberButtons();
        //C button
        cassabuttons[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCassaInputValues();
            }
        });
        //CASSA %
        cassabuttons[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyAmount = Variables.getCassaValue();
                // Only 1 to 99 is accepted as a percentage. For example, 25 passes, while 0 or 100
                // shows invalid_number and clears the input.
                if(moneyAmount > 0 && moneyAmount < 100){
                    if(Variables.cassaIsSelection()){
                        Variables.cassaLoadPercent(cassaText, moneyAmount);
                        // After a percentage is loaded, the insurance handler sees clickable as
                        // false and refuses the shown value until the next reset.
                        clickable = false;
                    }
                    else{
                        Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                    resetCassaInputValues();
                }
            }
        });
        //PLUS
        ibut_plus_minus = findViewById(R.id.cassabutton_plus);
        ibut_plus_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Variables.cassaIsSelection()){
                    moneyAmount = Variables.getCassaValue();
                    if(moneyAmount > 0) {
                        // The alarm is prepared only when the credit equals newRoundPrize exactly
                        // and the player has duty. It is started at the end, after the credit and
                        // the toast.
                        if(moneyAmount == Variables.newRoundPrize && Variables.players.get(Variables.cassaSelection).hasDuty()){
                            inti = new Intent(CassaActivity.this, DialogDutyAlarmActivity.class);
                            inti.putExtra(Variables.getRes(R.string.pref_player), Variables.cassaSelection);
                            newRound = true;
                        }
                        // Credits the player, then repaints only that player's color button.
                        Variables.players.get(Variables.cassaSelection).earn(moneyAmount);
                        Variables.refreshColorButtons(Variables.cassaSelection, colorButtons);
                        resetCassaInputValues();
                        Toast.makeText(getApplicationContext(), R.string.added, Toast.LENGTH_LONG).show();
                        if(newRound){
                            // Cleared before starting, so a later credit that is not a prize does
                            // not reopen the alarm.
                            newRound = false;
                            startActivity(inti); //New round for players with duty
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                        resetCassaInputValues();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
                }
            }
        });
        //INSURANCE button
        cassabuttons[12].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Variables.cassaIsSelection()){
                    if(Variables.players.get(Variables.cassaSelection).hasInsurance()){
                        // The insurance action needs three things: a selected player, a player
                        // holding insurance, and an input that has not been turned into a
                        // percentage.
                        if(clickable) {
                            moneyAmount = Variables.getCassaValue();
                            if (moneyAmount > 0) {
                                inti = new Intent(CassaActivity.this, DialogSelectInsuranceActivity.class);
                                // DialogSelectInsuranceActivity reads these back with the same
                                // pref_player and pref_accounts keys.
                                inti.putExtra(Variables.getRes(R.string.pref_player), Variables.cassaSelection);
                                inti.putExtra(Variables.getRes(R.string.pref_accounts), moneyAmount);
                                Variables.refreshColorButtons(Variables.cassaSelection, colorButtons);
                                resetCassaInputValues();
                                startActivity(inti); //Select insurance
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                                resetCassaInputValues();
                            }
                        }
                        else{
                            Toast.makeText(getApplicationContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                            resetCassaInputValues();
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), R.string.no_insurance, Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
                }
            }
        });
        //MINUS
        ibut_plus_minus = findViewById(R.id.cassabutton_minus);
        ibut_plus_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Variables.cassaIsSelection()){
                    moneyAmount = Variables.getCassaValue();
                    if(moneyAmount > 0) {
                        // A return value above zero counts as success. Otherwise the player's
                        // current bank account is shown and the input is cleared.
                        if (Variables.players.get(Variables.cassaSelection).spend(moneyAmount) > 0) {
                            Variables.refreshColorButtons(Variables.cassaSelection, colorButtons);
                            resetCassaInputValues();
                            Toast.makeText(getApplicationContext(), R.string.cutted, Toast.LENGTH_LONG).show();
                        }
                        else{
                            Toast.makeText(getApplicationContext(), Variables.getRes(R.string.not_enough_onaccount) +
                                    Variables.toDisplayFormat(Variables.players.get(Variables.cassaSelection).getBankAccount())
                                    , Toast.LENGTH_LONG).show();
                            resetCassaInputValues();
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                        resetCassaInputValues();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Set to true by each reset and false after a percentage is loaded. It gates the insurance
     * button.
     */
    boolean clickable;
    @Override
    public void onResume(){
        super.onResume();

        Intent inti = getIntent();
        // The launching intent can ask for an added toast. Because this runs in onResume, the
        // toast appears on every resume while that extra is true; a missing extra means false.
        boolean status = inti.getBooleanExtra(Variables.getRes(R.string.pref_is_active), false);
        if(status){
            Toast.makeText(this, Variables.getRes(R.string.added), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStop(){
        // Saves before super.onStop, so the game is stored each time this screen leaves the
        // foreground.
        Variables.saveGamePreferences();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cassa, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known menu item opens its screen and consumes the event. Any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.cassa_menuitem_settings:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.cassa_menuitem_save:
                startActivity(new Intent(this, SaveActivity.class));
                return true;
            case R.id.cassa_menuitem_results:
                startActivity(new Intent(this, ResultsActivity.class));
                return true;
            case R.id.cassa_menuitem_help:
                startActivity(new Intent(this, HelpActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void customizeColorButtons(){
        // Variables.n must not exceed nine, the length of colorButtons. Inactive players are
        // hidden but still get a listener.
        for(int i=0; i<Variables.n; i++){
            if(Variables.isActive[i] == 0){
                Variables.hideView(colorButtons[i], true);
            }
            colorButtons[i].setOnClickListener(new OnCassaColorPickListener(i, colorButtons));
        }
    }

    void customizeCassaNumberButtons(){
        // Only the ten digit buttons, where button i enters digit i. C, percent and insurance are
        // wired separately.
        for(int i=0; i<10; i++){
            cassabuttons[i].setOnClickListener(new OnCassaNumberClickListener(clickable, i, cassaText));
        }
    }

    void resetCassaInputValues(){
        // Clears the shared value in Variables, then the local amount and display. It also
        // re-enables the insurance button.
        Variables.refreshCassaText(-1);
        moneyAmount = 0;
        cassaText.setText(R.string.cassa0);
        clickable = true;
    }

}
