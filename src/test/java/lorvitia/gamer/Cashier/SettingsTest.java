/*
 * Tests the launcher screen, the price screen and help by driving them through Play's helpers
 * under Robolectric and checking Variables, the shared preferences files and the next started
 * activity. Each test seeds state, clicks buttons or menu items, and then asserts on screen text,
 * button images, stored values or the activity that opens next. Several tests pass a colour to
 * start and then check the player at that colour's index: red 2, blue 1, green 3. The last test
 * checks that a played amount survives a pause and stop followed by a fresh start.
 */
package lorvitia.gamer.Cashier;

import static lorvitia.gamer.Cashier.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen, the price screen, help and what is kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the drawable resource id the button's image was created from, read through
     * Robolectric's shadow, so tests can compare it with R.drawable ids.
     */
    static int image(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheStoredGame() {
        // Seeds the "accounts" file with a stored game amount, a new-round amount and a red
        // balance; the hints are expected back with a space as the thousands separator.
        prefs("accounts").edit().putInt("game", 70000).putInt("newround", 9000).putInt("red", 65000).commit();
        MainActivity main = start("red");
        assertEquals("70 000", main.et_acc.getHint().toString());
        assertEquals("9 000", main.et_round.getHint().toString());
        assertEquals(65000, Variables.players.get(2).getBankAccount());
        // Only the red button carries the launcher image; the others stay on the blank image.
        assertEquals(R.drawable.ic_launcher_foreground, image(main.colorIbuts[2]));
        assertEquals(R.drawable.blank, image(main.colorIbuts[0]));
    }

    @Test
    public void colourButtonTogglesItsPlayer() {
        MainActivity main = start();
        // Each click flips isActive for index 4 between 1 and 0 and swaps the image to match.
        main.colorIbuts[4].performClick();
        assertEquals(1, Variables.isActive[4]);
        assertEquals(R.drawable.ic_launcher_foreground, image(main.colorIbuts[4]));
        main.colorIbuts[4].performClick();
        assertEquals(0, Variables.isActive[4]);
        assertEquals(R.drawable.blank, image(main.colorIbuts[4]));
    }

    @Test
    public void confirmStoresTheAmountsAndOpensThePrices() {
        MainActivity main = start("blue");
        // The 500 earned here is expected to be gone after confirm, because the balance is reset
        // to the new initial amount of 50 000.
        Variables.players.get(1).earn(500);
        type(main, R.id.et_accountInitial, "50000");
        click(main, R.id.ibut_main_confirm);
        assertEquals(50000, Variables.accountInitial);
        assertEquals(20000, Variables.newRoundPrize); // empty field keeps its value
        assertEquals(50000, Variables.players.get(1).getBankAccount());
        assertEquals(1, Variables.isActive[1]);
        assertEquals("50 000", main.et_acc.getHint().toString());
        // The amount is kept under the key "game", and the player's balance under its colour name.
        assertEquals(50000, prefs("accounts").getInt("game", 0));
        assertEquals(50000, prefs("accounts").getInt("blue", 0));
        next(main, SetPricesActivity.class);
    }

    @Test
    public void confirmWithTextThatIsNoNumberDoesNothing() {
        MainActivity main = start();
        // Text that is not a number leaves the default of 20 000, writes no "newround" key and
        // starts no activity.
        type(main, R.id.et_newroundprize, "abc");
        click(main, R.id.ibut_main_confirm);
        assertEquals(20000, Variables.newRoundPrize);
        assertFalse(prefs("accounts").contains("newround"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearBringsTheDefaultsBack() {
        // A stored 70 000 is not kept: clear is expected to restore 100 000, deactivate red and
        // remove its image rather than set it to blank.
        prefs("accounts").edit().putInt("game", 70000).commit();
        MainActivity main = start("red");
        click(main, R.id.ibut_main_clear);
        assertEquals(100000, Variables.accountInitial);
        assertEquals("100 000", main.et_acc.getHint().toString());
        assertEquals(0, Variables.isActive[2]);
        assertNull(main.colorIbuts[2].getDrawable());
    }

    @Test
    public void priceScreenWalksHouseCarAndInsurance() {
        MainActivity main = start();
        click(main, R.id.ibut_main_confirm);
        SetPricesActivity prices = next(main, SetPricesActivity.class);
        assertEquals("House", text(prices, R.id.tv_set_title));
        assertEquals("150 000", prices.ets[0].getHint().toString());
        type(prices, R.id.et_set1, "160000");
        click(prices, R.id.ibut_setprices_confirm);
        assertEquals(160000, Variables.housePrices[0]);
        assertEquals("Car", text(prices, R.id.tv_set_title));

        // A second car field of 0 is rejected with a toast, and the screen stays on Car. The first
        // field's 45 000 is still expected in carPrices[0].
        type(prices, R.id.et_set1, "45000");
        type(prices, R.id.et_set2, "0");
        click(prices, R.id.ibut_setprices_confirm);
        assertEquals("Invalid number", toast());
        assertEquals("Car", text(prices, R.id.tv_set_title));
        assertEquals(45000, Variables.carPrices[0]);
        // Clear resets the car price to 40 000 without leaving the car step.
        click(prices, R.id.ibut_setprices_clear);
        assertEquals(40000, Variables.carPrices[0]);
        assertEquals("Car", text(prices, R.id.tv_set_title));

        click(prices, R.id.ibut_setprices_confirm);
        assertEquals("Insurance", text(prices, R.id.tv_set_title));
        click(prices, R.id.ibut_setprices_confirm);
        // After the insurance step the prices are saved to their own files, with insurance keeping
        // its default of 5 000 for the house.
        assertEquals(160000, prefs("prices_house").getInt("one_price", 0));
        assertEquals(5000, prefs("prices_insurance").getInt("house", 0));
        next(prices, ResultsActivity.class);
        // back from the results: the screen and confirm are on the house set again
        assertEquals("House", text(prices, R.id.tv_set_title));
        // Confirming again now writes the house price, which shows the step counter went back to
        // the house set.
        type(prices, R.id.et_set1, "155000");
        click(prices, R.id.ibut_setprices_confirm);
        assertEquals(155000, Variables.housePrices[0]);
    }

    @Test
    public void helpWalksTheTopicsAndGoesBackToTheResults() {
        MainActivity main = start();
        // Help opens from the launcher's menu and starts on the About topic.
        shadowOf(main).clickMenuItem(R.id.main_menuitem_help);
        HelpActivity help = next(main, HelpActivity.class);
        assertEquals("About", text(help, R.id.tv_helptitle));
        click(help, R.id.but_help_cas);
        assertEquals(main.getString(R.string.text_cassa), text(help, R.id.tv_helptext));
        // The cash topic pairs its text resource with its own image.
        assertEquals(R.drawable.helpimg_cassa, shadowOf(help.img.getDrawable()).getCreatedFromResId());
        click(help, R.id.help_nextbutton);
        assertEquals("Personal screen", text(help, R.id.tv_helptitle));
        click(help, R.id.help_nextbutton);
        assertEquals("Standings", text(help, R.id.tv_helptitle));
        // On the Standings topic the fifth topic button is expected to be hidden.
        assertEquals(View.INVISIBLE, help.buttons[4].getVisibility());
        shadowOf(help).clickMenuItem(R.id.help_menuitem_set);
        assertEquals("Settings", text(help, R.id.tv_helptitle));
        shadowOf(help).clickMenuItem(R.id.help_menuitem_back);
        // The back item starts ResultsActivity, even though help was opened from the launcher.
        assertEquals(ResultsActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameIsKeptAcrossRestarts() {
        MainActivity main = start("green");
        type(main, R.id.et_accountInitial, "30000");
        click(main, R.id.ibut_main_confirm);
        SetPricesActivity prices = next(main, SetPricesActivity.class);
        type(prices, R.id.et_set1, "170000");
        // Three confirms walk through house, car and insurance and store 170 000 as the first
        // house price.
        for (int i = 0; i < 3; i++) click(prices, R.id.ibut_setprices_confirm);

        ActivityController<CassaActivity> controller = Robolectric.buildActivity(CassaActivity.class).setup();
        CassaActivity cassa = controller.get();
        // Selects the player at index 3 (green), presses the cash button at index 5 and adds it,
        // so 30 000 becomes 30 005.
        cassa.colorButtons[3].performClick();
        cassa.cassabuttons[5].performClick();
        click(cassa, R.id.cassabutton_plus);
        // Pausing and stopping the cash screen is the point at which the state is expected to be
        // saved. The start call that follows must read it back.
        controller.pause().stop();

        start();
        assertEquals(30000, Variables.accountInitial);
        assertEquals(1, Variables.isActive[3]);
        assertEquals(30005, Variables.players.get(3).getBankAccount());
        assertEquals(170000, Variables.housePrices[0]);
    }
}
