/*
 * Edits or only shows each player's saved standing: a name, the cash, and one flag per item.
 * onCreate builds the colour buttons, the fields, one check box per flag and the action buttons,
 * then asks with mode 1 whether editing is allowed. Every question goes to DialogNoPlayersActivity
 * with its mode as the request code, and onActivityResult acts on the answer by that code.
 * showStanding loads a SavedState into hints and check boxes through Variables.savepropsArray.
 * saveStanding stores the name and cash through Variables, then writes that player's state and
 * reloads it.
 */
package lorvitia.gamer.Cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Saved standings: per player a name, the cash and a check box for each owned item. Opens by
 * asking (DialogNoPlayersActivity mode 1) whether to edit or only view them.
 */
public class SaveActivity extends AppCompatActivity {

    Button[] colorButtons;
    Button but;
    EditText et_name, et_cash, et_other;
    LinearLayout checkBoxContainer;
    ArrayList<CheckBox> checkBoxes;
    /**
     * The player whose standing is shown, -1 before one is picked.
     */
    int selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // selection stays -1 until a colour is picked; save and remove refuse while it is
        // negative.
        selection = -1;
        colorButtons = new Button[]{
                findViewById(R.id.savebut_color1),
                findViewById(R.id.savebut_color2),
                findViewById(R.id.savebut_color3),
                findViewById(R.id.savebut_color4),
                findViewById(R.id.savebut_color5),
                findViewById(R.id.savebut_color6),
                findViewById(R.id.savebut_color7),
                findViewById(R.id.savebut_color8),
                findViewById(R.id.savebut_color9)};
        // Inactive players' buttons are hidden but still receive a listener.
        for (int i = 0; i < Variables.n; i++) {
            if (Variables.isActive[i] == 0) {
                Variables.hideView(colorButtons[i], true);
            }
            final int index = i;
            colorButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStanding(index);
                }
            });
        }

        et_name = findViewById(R.id.et_save_name);
        et_cash = findViewById(R.id.et_save_cash);
        // saveStanding parses this field with Variables.getInputInt, which can throw
        // ParseException.
        et_cash.addTextChangedListener(new NumberTextWatcher(et_cash, this));

        // One box per flag of Variables.savepropsArray: the standard items, then the other items.
        checkBoxContainer = findViewById(R.id.save_checkboxes);
        checkBoxes = new ArrayList<>();
        // The standard items come first, so box i matches flag i; in the tests box 0 is "House".
        for (int i = 0; i < Variables.items; i++) {
            addCheckBox(Variables.getResStringI(R.array.pref_standings, i + 2)); //after name and account
        }
        for (int i = 0; i < Variables.otherItems.length; i++) {
            addCheckBox(Variables.otherItems[i]);
        }

        et_other = findViewById(R.id.et_save_other);
        but = findViewById(R.id.but_save_add);
        // The tests show the add button INVISIBLE while the field is empty and VISIBLE once text
        // is typed.
        et_other.addTextChangedListener(new OtherTextWatcher(et_other, but));
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element list gives addOtherItems and resizeSavePropertiesArray the same
                // count. The flag array grows and the states are saved before the box is added, so
                // the new box's index is a valid flag; with 7 standard items, "Boat" becomes box
                // 7.
                ArrayList<String> moreItems = new ArrayList<>();
                moreItems.add(et_other.getText().toString());
                Variables.addOtherItems(moreItems);
                Variables.resizeSavePropertiesArray(moreItems.size());
                Variables.saveStatesInitials();
                addCheckBox(moreItems.get(0));
                et_other.setText("");
            }
        });

        // Reusing the field is harmless, because each listener is already attached to its own
        // button.
        but = findViewById(R.id.but_save_confirm);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveStanding();
            }
        });
        but = findViewById(R.id.but_save_clear);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 asks before clearing all standings.
                askDialog(2);
            }
        });
        but = findViewById(R.id.but_save_remove);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selection < 0) {
                    Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
                } else {
                    // Mode 3 asks before resetting the selected player; the check above keeps
                    // selection non-negative there.
                    askDialog(3);
                }
            }
        });

        // Asked last, so the fields and boxes already exist when viewOnly disables them.
        askDialog(1); //edit or view only
    }

    /**
     * The dialog mode doubles as the request code.
     */
    void askDialog(int mode) {
        Intent inti = new Intent(this, DialogNoPlayersActivity.class);
        inti.putExtra(Variables.getRes(R.string.inti_dialogmode), mode);
        startActivityForResult(inti, mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the dialog with Back counts as "view only" or "cancel".
        boolean result = resultCode == Activity.RESULT_OK && data.getBooleanExtra(Variables.getRes(R.string.inti_result), false);
        switch (requestCode) {
            case 1:
                // In the tests the blue answer to mode 1 gives view only and the grey answer gives
                // editing.
                if (!result) viewOnly();
                break;
            case 2:
                if (result) {
                    // The other items go, the initial states are saved, the standings are reset
                    // and every player's state is written. Then the boxes beyond the standard
                    // items are removed, so the boxes match the flags again; the tests go from 8
                    // boxes to 7.
                    Variables.clearOtherItems();
                    Variables.saveStatesInitials();
                    Variables.resetStandings();
                    for (int i = 0; i < Variables.n; i++) Variables.savePersonalState(i);
                    while (checkBoxes.size() > Variables.items) {
                        checkBoxContainer.removeView(checkBoxes.remove(checkBoxes.size() - 1));
                    }
                    // With nothing selected, showStanding returns without reading a state.
                    showStanding(selection);
                }
                break;
            case 3:
                if (result) {
                    // In the tests, this leaves the name "X" and clears the Car flag, while other
                    // players keep theirs.
                    Variables.resetPlayerStanding(selection);
                    Variables.savePersonalState(selection);
                    showStanding(selection);
                }
                break;
        }
    }

    /**
     * Colour buttons stay active, so standings can still be viewed, but nothing can be changed.
     */
    void viewOnly() {
        et_name.setEnabled(false);
        et_cash.setEnabled(false);
        for (CheckBox box : checkBoxes) box.setEnabled(false);
        Variables.hideView(findViewById(R.id.save_container_edit), false);
    }

    void addCheckBox(String label) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        // The index is the list size before the add, so it equals the box's position and its flag
        // index.
        box.setOnCheckedChangeListener(new OnPropertyCheckBoxListener(checkBoxes.size()));
        checkBoxes.add(box);
        checkBoxContainer.addView(box);
    }

    /**
     * Shows the stored name and cash as hints, as the settings screen shows its values, and the
     * player's flags in the boxes.
     */
    void showStanding(int number) {
        // Stored before the check, so -1 leaves nothing selected.
        selection = number;
        if (selection < 0) return;
        SavedState state = Variables.states[selection];
        // The field is emptied so the hint shows; an untouched field stays empty, which
        // saveStanding reads as "keep the stored value".
        et_name.setText("");
        et_name.setHint(state.getName());
        et_cash.setText("");
        et_cash.setHint(Variables.toDisplayFormat(state.getCash()));
        // The flags are copied into Variables.savepropsArray first and the boxes read from it, so
        // the array must be at least as long as the box list.
        Variables.refillSavePropertiesArray(state.getProperties());
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(Variables.savepropsArray[i]);
        }
    }

    /**
     * An empty field keeps the stored value; cash that is no number saves nothing.
     */
    void saveStanding() {
        if (selection < 0) {
            Toast.makeText(getApplicationContext(), R.string.no_player_selected, Toast.LENGTH_LONG).show();
            return;
        }
        SavedState state = Variables.states[selection];
        String name = state.getName();
        int cash = state.getCash();
        try {
            if (et_name.getText().length() > 0) name = et_name.getText().toString();
            if (et_cash.getText().length() > 0) cash = Variables.getInputInt(et_cash.getText());
        } catch (ParseException e) {
            return;
        }
        // No flags are passed here, yet in the tests the boxes ticked before confirming end up in
        // the saved standing.
        Variables.createPlayerStanding(selection, name, cash);
        Variables.savePersonalState(selection);
        // Rereading the stored state empties the fields, so the saved values appear as hints.
        showStanding(selection);
    }
}
