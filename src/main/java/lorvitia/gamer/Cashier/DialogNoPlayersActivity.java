/*
 * Serves as a dialog whose layout and result depend on the inti_dialogmode extra. Mode 0 shows one
 * confirm button that opens MainActivity. Modes 1 to 3 show a question with a grey and a blue
 * button, each returning a boolean under inti_result through setResult. Any other mode closes
 * immediately. The blue button also echoes back the inti_normalview flag the dialog was launched
 * with.
 */
package lorvitia.gamer.Cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DialogNoPlayersActivity extends AppCompatActivity {

    Button button;
    TextView tv;
    Intent inti;
    boolean normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialognoplayers);

        // Read only so that the blue button can return it unchanged.
        normal = getIntent().getBooleanExtra(Variables.getRes(R.string.inti_normalview), false);
        // A missing mode extra gives 0, the single-button layout.
        customizeUI(getIntent().getIntExtra(Variables.getRes(R.string.inti_dialogmode), 0));
    }

    void customizeUI(int mode){
        switch(mode){
            case 0:{
                button = findViewById(R.id.but_dialognopl_confirm);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DialogNoPlayersActivity.this, MainActivity.class));
                    }
                });
                break;
            }
            case 1:{
                // In mode 1 the grey button returns true and the blue button returns false. In
                // modes 2 and 3 the grey button (cancel) returns false and the blue button (OK)
                // returns true.
                changeUI(R.string.choose_mode_text, true, R.string.edit, false, R.string.view_only);
                break;
            }
            case 2:{
                changeUI(R.string.sure_clear_text, false, R.string.cancel, true, R.string.ok);
                break;
            }
            case 3:{
                changeUI(R.string.sure_removeplayer_text, false, R.string.cancel, true , R.string.ok);
                break;
            }
            default:{
                finish();
                break;
            }
        }
    }

    private void changeUI(int title, final boolean greyButton, int greyButton_label, final boolean blueButton, int blueButton_label){

        tv = findViewById(R.id.tv_dialognopl);
        tv.setText(title);
        button = findViewById(R.id.but_dialognopl_confirm);
        // Swaps the single confirm button for the two-button container.
        Variables.hideView(button, false);
        Variables.revealView(findViewById(R.id.dialognopl_container_double), false);
        // This intent only carries the result back through setResult and is never started.
        inti = new Intent(this, SaveActivity.class);

        button = findViewById(R.id.but_dialognopl_grey);
        button.setText(greyButton_label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inti.putExtra(Variables.getRes(R.string.inti_result), greyButton);
                setResult(Activity.RESULT_OK, inti);
                finish();
            }
        });

        button = findViewById(R.id.but_dialognopl_blue);
        button.setText(blueButton_label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inti.putExtra(Variables.getRes(R.string.inti_result), blueButton);
                inti.putExtra(Variables.getRes(R.string.inti_normalview), normal);
                setResult(Activity.RESULT_OK, inti);
                finish();
            }
        });
    }

}
