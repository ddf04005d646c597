/*
 * Tests the saved standings through the cashier's menu and the questions of
 * DialogNoPlayersActivity. open builds the cashier, follows its save menu item and answers the
 * edit-or-view question at once. answer builds the dialog from the last for-result request, clicks
 * a button and hands the result back. Calling start() again reloads Variables from preferences, so
 * reading Variables.states afterwards checks what was written. The tests show the rule: grey means
 * edit or cancel, and blue means view only or confirm.
 */
package lorvitia.gamer.Cashier;

import static lorvitia.gamer.Cashier.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved standings, opened from the cashier's menu, with the questions of DialogNoPlayersActivity. */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    static SaveActivity open(int answer) {
        // Tests call start first, so the cashier opens on a stored game.
        CassaActivity cassa = Robolectric.buildActivity(CassaActivity.class).setup().get();
        shadowOf(cassa).clickMenuItem(R.id.cassa_menuitem_save);
        SaveActivity save = next(cassa, SaveActivity.class);
        // SaveActivity asks mode 1 in onCreate, so the first answer decides between editing and
        // viewing.
        answer(save, answer);
        return save;
    }

    /** Answers the dialog that the screen asked last with the given button. */
    static void answer(SaveActivity save, int button) {
        // The last for-result request carries the mode, which is also the request code the answer
        // returns to.
        Intent request = shadowOf(save).getNextStartedActivityForResult().intent;
        DialogNoPlayersActivity dialog = Robolectric.buildActivity(DialogNoPlayersActivity.class, request).setup().get();
        click(dialog, button);
        shadowOf(save).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    static void store(SaveActivity save, int player, String name, String cash, int... items) {
        save.colorButtons[player].performClick();
        type(save, R.id.et_save_name, name);
        type(save, R.id.et_save_cash, cash);
        // Boxes are ticked before confirming, and the tests find these flags in the saved
        // standing.
        for (int item : items) save.checkBoxes.get(item).setChecked(true);
        click(save, R.id.but_save_confirm);
    }

    @Test
    public void standingsAreEditedSavedAndReadBackAfterARestart() {
        start("red", "blue");
        SaveActivity save = open(R.id.but_dialognopl_grey);
        assertEquals("House", save.checkBoxes.get(0).getText().toString());
        View add = save.findViewById(R.id.but_save_add);
        assertEquals(View.INVISIBLE, add.getVisibility());
        type(save, R.id.et_save_other, "Boat");
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // 7 standard boxes, so the first added item becomes box 7.
        assertEquals("Boat", save.checkBoxes.get(7).getText().toString());

        // Red at index 2 gets House (box 0), box 3 and Boat (box 7).
        store(save, 2, "Anna", "12000", 0, 3, 7);
        store(save, 1, "Ben", "", 1);
        save.colorButtons[2].performClick();
        assertEquals("Anna", save.et_name.getHint().toString());
        assertTrue(save.checkBoxes.get(7).isChecked());

        // With no colours given, this only reloads the stored game, like a restart.
        start();
        assertArrayEquals(new String[]{"Boat"}, Variables.otherItems);
        assertEquals("Anna", Variables.states[2].getName());
        assertEquals(12000, Variables.states[2].getCash());
        // 8 flags: the 7 standard items, then Boat.
        assertArrayEquals(new boolean[]{true, false, false, true, false, false, false, true}, Variables.states[2].getProperties());
        assertEquals("Ben", Variables.states[1].getName());
        assertEquals(0, Variables.states[1].getCash()); // an empty field keeps the stored cash
        assertTrue(Variables.states[1].getProperties()[1]);
        assertFalse(Variables.states[1].getProperties()[0]);
    }

    @Test
    public void viewOnlyShowsTheStandingsWithNothingEditable() {
        // Red's own preferences file holds the name and a flag per item key; Car is box 1.
        prefs("red").edit().putString("Name", "Anna").putBoolean("Car", true).commit();
        start("red");
        SaveActivity save = open(R.id.but_dialognopl_blue);
        save.colorButtons[2].performClick();
        assertEquals("Anna", save.et_name.getHint().toString());
        assertTrue(save.checkBoxes.get(1).isChecked());
        assertFalse(save.et_name.isEnabled());
        assertFalse(save.checkBoxes.get(1).isEnabled());
        assertEquals(View.INVISIBLE, save.findViewById(R.id.save_container_edit).getVisibility());
    }

    @Test
    public void clearAllAfterConfirmationResetsEveryStanding() {
        // The game file lists one other item, so the screen starts with 8 boxes.
        prefs("game").edit().putInt("otherNumber", 1).putString("other1", "Boat").commit();
        prefs("red").edit().putString("Name", "Anna").putBoolean("Boat", true).commit();
        start("red");
        SaveActivity save = open(R.id.but_dialognopl_grey);
        assertEquals(8, save.checkBoxes.size());
        click(save, R.id.but_save_clear);
        answer(save, R.id.but_dialognopl_blue);
        assertEquals(7, save.checkBoxes.size());
        // A reset standing is named "X".
        assertEquals("X", prefs("red").getString("Name", null));

        start();
        assertEquals(0, Variables.otherItems.length);
        assertEquals("X", Variables.states[2].getName());
        // Boat is gone, so only the 7 standard flags remain.
        assertEquals(7, Variables.states[2].getProperties().length);
    }

    @Test
    public void removePlayerAfterConfirmationResetsOnlyThatStanding() {
        prefs("red").edit().putString("Name", "Anna").putBoolean("Car", true).commit();
        prefs("blue").edit().putString("Name", "Ben").commit();
        start("red", "blue");
        SaveActivity save = open(R.id.but_dialognopl_grey);
        save.colorButtons[2].performClick();
        click(save, R.id.but_save_remove);
        // Grey cancels, so red's name is still there.
        answer(save, R.id.but_dialognopl_grey); // cancel
        assertEquals("Anna", prefs("red").getString("Name", null));
        click(save, R.id.but_save_remove);
        answer(save, R.id.but_dialognopl_blue);
        assertEquals("X", prefs("red").getString("Name", null));
        // Only red is reset; blue keeps "Ben".
        assertFalse(prefs("red").getBoolean("Car", true));
        assertFalse(save.checkBoxes.get(1).isChecked());
        assertEquals("Ben", prefs("blue").getString("Name", null));
    }
}
