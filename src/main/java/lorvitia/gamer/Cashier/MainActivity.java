/*
 * Setup screen. It loads saved game state into Variables, lets the user enter a starting balance
 * and a new-round prize, and lets the user toggle players through color buttons. The activity is
 * handed to Variables as its context before the saved state is loaded. Both amount fields are
 * reformatted as the user types by NumberTextWatcher, and the stored values are shown as hints.
 * The clear button resets the game, while the confirm button parses, applies and saves the amounts
 * and then opens SetPricesActivity.
 */
package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;

public class MainActivity extends AppCompatActivity {

    EditText et_acc;
    EditText et_round;
    ImageButton ibut;
    /**
     * There are nine buttons, and button i toggles player i in Variables.isActive. The loops run
     * up to Variables.n, so n must not exceed 9.
     */
    ImageButton[] colorIbuts;   //array of the color-picking ImageButtons

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //init variables:
        Variables.setVariablesContext(this);
        Variables.loadSavedState();

        //assign view variables & arrays:
        et_acc=findViewById(R.id.et_accountInitial);
        et_round=findViewById(R.id.et_newroundprize);
        colorIbuts=new ImageButton[]{
                findViewById(R.id.ibut_color1),
                findViewById(R.id.ibut_color2),
                findViewById(R.id.ibut_color3),
                findViewById(R.id.ibut_color4),
                findViewById(R.id.ibut_color5),
                findViewById(R.id.ibut_color6),
                findViewById(R.id.ibut_color7),
                findViewById(R.id.ibut_color8),
                findViewById(R.id.ibut_color9),
        };
        //assignments:
        et_acc.setHint(Variables.toDisplayFormat(Variables.accountInitial));
        et_acc.addTextChangedListener(new NumberTextWatcher(et_acc,MainActivity.this));
        et_round.setHint(Variables.toDisplayFormat(Variables.newRoundPrize));
        et_round.addTextChangedListener(new NumberTextWatcher(et_round,MainActivity.this));

        // Players marked active (isActive value 1) get the launcher icon, and every button gets a
        // toggle listener bound to its index.
        for(int i=0;i< Variables.n;i++){
            if(Variables.isActive[i]==1){
                colorIbuts[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher_foreground));
            }
            colorIbuts[i].setOnClickListener(new OnPlayerActivatorClickListener(i));
        }

        ibut=findViewById(R.id.ibut_main_clear);
        ibut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // After the reset, the fields are emptied and the hints re-read from Variables, so
                // they show the values resetGame left. All color buttons lose their icon.
                Variables.resetGame();

                et_acc.setText("");
                et_acc.setHint(Variables.toDisplayFormat(Variables.accountInitial));
                et_round.setText("");
                et_round.setHint(Variables.toDisplayFormat(Variables.newRoundPrize));
                for(int i=0;i<Variables.n;i++)
                    colorIbuts[i].setImageDrawable(null);
            }
        });
        ibut=findViewById(R.id.ibut_main_confirm);
        ibut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try{
                    // An empty field keeps its current value. When a new starting balance is
                    // given, each active player is deactivated and then activated again so
                    // activation runs with the new accountInitial, and each inactive player is
                    // deactivated.
                    if(et_acc.getText().length()>0) {
                        Variables.accountInitial = Variables.getInputInt(et_acc.getText());
                        //refresh all balance
                        for (int i = 0; i < Variables.n; i++) {
                            if (Variables.isActive[i] == 1) {
                                Variables.deactivatePlayer(i);
                                Variables.activatePlayer(i);
                            }else{
                                Variables.deactivatePlayer(i);
                            }
                        }
                    }
                    if(et_round.getText().length()>0)
                        Variables.newRoundPrize=Variables.getInputInt(et_round.getText());
                }catch(ParseException e) {return;}

                // The hints now show the stored values, and the fields are emptied.
                et_acc.setHint(Variables.toDisplayFormat(Variables.accountInitial));
                et_acc.setText("");
                et_round.setHint(Variables.toDisplayFormat(Variables.newRoundPrize));
                et_round.setText("");

                //save:
                Variables.saveGamePreferences();
                //progress:
                startActivity(new Intent(MainActivity.this,SetPricesActivity.class));
            }
        });
    }

    //Options Menu:
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inf=getMenuInflater();
        inf.inflate(R.menu.menu_main,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id=item.getItemId();
        if(id==R.id.main_menuitem_help){
            startActivity(new Intent(MainActivity.this,HelpActivity.class));
            return true;
        }
        // Returning false leaves all other items unhandled.
        return false;
    }

}
