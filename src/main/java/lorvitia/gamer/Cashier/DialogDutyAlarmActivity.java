/*
 * Shows a dialog after a player with duty is credited the new-round prize. The dialog either opens
 * that player's PersonalActivity, colored in the player's color, or closes.
 */
package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DialogDutyAlarmActivity extends AppCompatActivity {

    Button but_cancel, but_topersonal;
    int playerIndex;
    Intent inti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogdutyalarm);

        // This is the index CassaActivity passed under pref_player. It is -1 when the extra is
        // missing.
        playerIndex = getIntent().getIntExtra(Variables.getRes(R.string.pref_player), -1);

        but_cancel = findViewById(R.id.but_dialogalarm_cancel);
        but_topersonal = findViewById(R.id.but_dialogalarm_personal);
        customizeUI();
    }

    void customizeUI(){
        // Players from index Variables.lightColors upward get player 0's color as text on their
        // own background color.
        if(playerIndex >= Variables.lightColors){
            but_topersonal.setTextColor(Variables.getPlayerColor(0));
        }
        but_topersonal.setBackgroundColor(Variables.getPlayerColor(playerIndex));
        but_topersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inti = new Intent(DialogDutyAlarmActivity.this, PersonalActivity.class);
                // The index is forwarded under inti_player, not under the pref_player key it
                // arrived with. This dialog is not finished, so it stays beneath PersonalActivity.
                inti.putExtra(Variables.getRes(R.string.inti_player), playerIndex);
                startActivity(inti);
            }
        });

        but_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
