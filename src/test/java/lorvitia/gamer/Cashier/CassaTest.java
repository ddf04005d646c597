/*
 * Drives CassaActivity as a player would, with Robolectric. Each test stores the active colours
 * through Play.start, builds the cashier, types digits and presses buttons. It then checks the
 * display text, the toast and the balance of the picked player in Variables.players. Player index
 * 2, red in these tests, starts at 100000. Screens that the cashier opens are built from their
 * intents with Play.next.
 */
package lorvitia.gamer.Cashier;

import static lorvitia.gamer.Cashier.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cashier: keypad, plus and minus, percent, the duty alarm, insurance claims and its menu. */
@RunWith(RobolectricTestRunner.class)
public class CassaTest {
    CassaActivity cassa;

    void open(String... colors) {
        // The game is stored and loaded before the cashier is built, so the cashier sees the
        // active players.
        start(colors);
        cassa = Robolectric.buildActivity(CassaActivity.class).setup().get();
    }

    void keys(String digits) {
        // A digit character maps to its key by subtracting '0', so '7' clicks cassabuttons[7].
        for (char c : digits.toCharArray()) cassa.cassabuttons[c - '0'].performClick();
    }

    int balance(int player) {
        return Variables.players.get(player).getBankAccount();
    }

    @Test
    public void plusCreditsAndMinusDebitsThePickedPlayer() {
        open("black", "red");
        cassa.colorButtons[2].performClick();
        // While a player is picked, the other colour buttons are hidden; they show again once the
        // amount is booked.
        assertEquals(View.INVISIBLE, cassa.colorButtons[0].getVisibility());
        keys("1234");
        // Thousands are separated by a space.
        assertEquals("1 234", text(cassa, R.id.tv_cassa));
        click(cassa, R.id.cassabutton_plus);
        // 100000 + 1234 = 101234.
        assertEquals(101234, balance(2));
        assertEquals("Added", toast());
        assertEquals(View.VISIBLE, cassa.colorButtons[0].getVisibility());

        // The player must be picked again for each booking.
        cassa.colorButtons[2].performClick();
        keys("101234");
        click(cassa, R.id.cassabutton_minus);
        // Taking the whole balance is refused, as Person.spend refuses an amount equal to the
        // balance.
        assertEquals("Not enough money on the account: 101 234", toast());
        assertEquals(101234, balance(2));
        keys("1234");
        click(cassa, R.id.cassabutton_minus);
        assertEquals("Taken off", toast());
        // 101234 - 1234 = 100000.
        assertEquals(100000, balance(2));
    }

    @Test
    public void cashierRefusesWithoutPlayerOrAmount() {
        open("red");
        keys("5");
        click(cassa, R.id.cassabutton_plus);
        assertEquals("Pick a player first", toast());
        click(cassa, R.id.cassabut_c);
        assertEquals("0", text(cassa, R.id.tv_cassa));
        cassa.colorButtons[2].performClick();
        click(cassa, R.id.cassabutton_plus);
        // After C the display reads 0, which does not count as a number.
        assertEquals("Invalid number", toast());
        click(cassa, R.id.cassabut_insurance);
        assertEquals("This player has no insurance", toast());
        assertEquals(100000, balance(2));
    }

    @Test
    public void percentLoadsThatShareOfTheBalance() {
        open("red");
        cassa.colorButtons[2].performClick();
        keys("150");
        click(cassa, R.id.cassabut_percent);
        assertEquals("Invalid number", toast());
        // The refused 150 leaves no digits behind, so this reads 15 and not 15015.
        keys("15");
        click(cassa, R.id.cassabut_percent);
        // 15% of 100000 gives 15 000 to be booked: 100000 + 15000 = 115000.
        assertEquals("15% = 15 000", text(cassa, R.id.tv_cassa));
        click(cassa, R.id.cassabutton_plus);
        assertEquals(115000, balance(2));
    }

    @Test
    public void newRoundPrizeToAPlayerWithALoanRaisesTheDutyAlarm() {
        // Red owes 50000 on the house, so a prize on a new round triggers the alarm.
        prefs("topay_house").edit().putInt("red", 50000).commit();
        open("red");
        cassa.colorButtons[2].performClick();
        keys("20001");
        click(cassa, R.id.cassabutton_plus);
        // 20001 is not taken as the new-round amount, so no alarm starts.
        assertNull(shadowOf(cassa).getNextStartedActivity());
        cassa.colorButtons[2].performClick();
        keys("20000");
        click(cassa, R.id.cassabutton_plus);
        // 100000 + 20001 + 20000 = 140001.
        assertEquals(140001, balance(2));
        DialogDutyAlarmActivity alarm = next(cassa, DialogDutyAlarmActivity.class);
        click(alarm, R.id.but_dialogalarm_personal);
        PersonalActivity personal = next(alarm, PersonalActivity.class);
        assertEquals(2, personal.playerIndex);
        assertEquals("140 001", text(personal, R.id.tv_personal_account));
    }

    @Test
    public void insuranceClaimUsesTheChosenInsurance() {
        prefs("insurance_car").edit().putInt("red", 1).commit();
        open("red", "blue");
        cassa.colorButtons[2].performClick();
        keys("7000");
        click(cassa, R.id.cassabut_insurance);
        DialogSelectInsuranceActivity select = next(cassa, DialogSelectInsuranceActivity.class);
        // Red holds only the car insurance, so the house insurance choice is hidden.
        assertEquals(View.INVISIBLE, select.buttons[0].getVisibility());
        assertEquals("Car insurance", select.buttons[1].getText().toString());
        select.buttons[1].performClick();
        // The typed 7000 is credited and the car insurance is used up.
        assertEquals(107000, balance(2));
        assertFalse(Variables.players.get(2).isInsurance(1));
        next(select, CassaActivity.class);
        assertEquals("Added", toast());
    }

    @Test
    public void menuOpensSettingsSaveResultsAndHelp() {
        open();
        int[] items = {R.id.cassa_menuitem_settings, R.id.cassa_menuitem_save, R.id.cassa_menuitem_results, R.id.cassa_menuitem_help};
        Class<?>[] screens = {MainActivity.class, SaveActivity.class, ResultsActivity.class, HelpActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(cassa).clickMenuItem(items[i]);
            // Each menu item must start its matching screen, checked in order.
            assertEquals(screens[i].getName(), shadowOf(cassa).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
