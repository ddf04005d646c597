/*
 * Lists the players with their balances and leads on to each player's personal screen or to the
 * cashier. onCreate colours and wires the first Variables.n of nine buttons. onResume rereads each
 * active player's balance, hides the buttons of inactive players, and opens
 * DialogNoPlayersActivity in mode 0 when no player is active.
 */
package lorvitia.gamer.Cashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Overview of the game: one button per active player with the balance, opening that player's
 * personal screen, and the way on to the cashier.
 */
public class ResultsActivity extends AppCompatActivity {

    Button[] playerButtons;
    Button but_cassa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        // Nine buttons, so the loops up to Variables.n need n to be at most 9.
        playerButtons = new Button[]{
                findViewById(R.id.resbut_color1),
                findViewById(R.id.resbut_color2),
                findViewById(R.id.resbut_color3),
                findViewById(R.id.resbut_color4),
                findViewById(R.id.resbut_color5),
                findViewById(R.id.resbut_color6),
                findViewById(R.id.resbut_color7),
                findViewById(R.id.resbut_color8),
                findViewById(R.id.resbut_color9)};
        for (int i = 0; i < Variables.n; i++) {
            // Same colour rule as the personal screen: from lightColors upward, player 0's colour
            // becomes the text colour.
            if (i >= Variables.lightColors) {
                playerButtons[i].setTextColor(Variables.getPlayerColor(0));
            }
            playerButtons[i].setBackgroundColor(Variables.getPlayerColor(i));
            // The listener gets this activity and the index; in the tests a click opens
            // PersonalActivity for that player.
            playerButtons[i].setOnClickListener(new OnPersonSelectionListener(this, i));
        }

        but_cassa = findViewById(R.id.but_results_cassa);
        but_cassa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ResultsActivity.this, CassaActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances may have changed on the cashier or personal screens since the last visit.
        boolean anyActive = false;
        for (int i = 0; i < Variables.n; i++) {
            if (Variables.isActive[i] == 1) {
                anyActive = true;
                playerButtons[i].setText(Variables.toDisplayFormat(Variables.players.get(i).getBankAccount()));
            } else {
                // The tests show an inactive player's button as INVISIBLE.
                Variables.hideView(playerButtons[i], false);
            }
        }
        // In the tests, the confirm button of this mode 0 dialog leads to MainActivity.
        if (!anyActive) {
            Intent inti = new Intent(this, DialogNoPlayersActivity.class);
            inti.putExtra(Variables.getRes(R.string.inti_dialogmode), 0);
            startActivity(inti);
        }
    }
}
