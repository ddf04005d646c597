/*
 * Exercises ResultsActivity, PersonalActivity and DialogPayActivity through Robolectric. Each test
 * stores a game with Play.start and opens a screen, then builds each next screen from the intent
 * the previous one started. Results of payment dialogs are passed back to the personal screen by
 * hand with receiveResult. The numbers use red's house loan: a 180000 total, at least 30000 first,
 * and at least 10000 per installment.
 */
package lorvitia.gamer.Cashier;

import static lorvitia.gamer.Cashier.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The results overview, the personal screen and its payment dialog. */
@RunWith(RobolectricTestRunner.class)
public class ResultsPersonalTest {

    static PersonalActivity personal(int player) {
        // The literal key matches the text of R.string.inti_player, which PersonalActivity reads.
        Intent intent = new Intent().putExtra("inti_player", player);
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    /** Clicks the loan button, pays the typed amount in DialogPayActivity and hands its result back. */
    static DialogPayActivity pay(PersonalActivity personal, int loanButton, String amount) {
        click(personal, loanButton);
        // The request carries the player index and the house flag for the dialog.
        Intent request = shadowOf(personal).getNextStartedActivityForResult().intent;
        DialogPayActivity dialog = Robolectric.buildActivity(DialogPayActivity.class, request).setup().get();
        type(dialog, R.id.et_dialog_pay, amount);
        click(dialog, R.id.but_dialog_pay);
        // A refused payment leaves the dialog open, so the test can type again; only a finished
        // dialog hands back its result.
        if (dialog.isFinishing()) {
            shadowOf(personal).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        }
        return dialog;
    }

    @Test
    public void resultsShowEachActivePlayerAndLeadOn() {
        // White's stored balance; white sits at index 5.
        prefs("accounts").edit().putInt("white", 4321).commit();
        start("white", "black");
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        assertEquals("4 321", results.playerButtons[5].getText().toString());
        assertEquals(Variables.getPlayerColor(5), ((ColorDrawable) results.playerButtons[5].getBackground()).getColor());
        // Index 5 is at or above lightColors, so the text uses player 0's colour.
        assertEquals(Variables.getPlayerColor(0), results.playerButtons[5].getCurrentTextColor());
        assertEquals(View.INVISIBLE, results.playerButtons[1].getVisibility());

        results.playerButtons[5].performClick();
        PersonalActivity personal = next(results, PersonalActivity.class);
        assertEquals("4 321", text(personal, R.id.tv_personal_account));
        click(results, R.id.but_results_cassa);
        next(results, CassaActivity.class);
    }

    @Test
    public void resultsWithoutPlayersLeadToTheSettings() {
        start();
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        DialogNoPlayersActivity dialog = next(results, DialogNoPlayersActivity.class);
        click(dialog, R.id.but_dialognopl_confirm);
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void houseLoanIsStartedAndPaidOffThroughThePaymentDialog() {
        start("red");
        PersonalActivity personal = personal(2);
        assertEquals("House\nnone", text(personal, R.id.but_personal_house));
        // 100000 - 30000 = 70000 left, and 180000 - 30000 = 150000 still owed.
        pay(personal, R.id.but_personal_house, "30000");
        assertEquals("70 000", text(personal, R.id.tv_personal_account));
        assertEquals("House\nLeft to pay\n150 000", text(personal, R.id.but_personal_house));

        // 160000 exceeds the 150000 still owed, so the dialog refuses it and stays open.
        DialogPayActivity dialog = pay(personal, R.id.but_personal_house, "160000");
        assertEquals("More than the maximum payment", toast());
        type(dialog, R.id.et_dialog_pay, ""); // an empty field pays the installment minimum
        click(dialog, R.id.but_dialog_pay);
        // 150000 - 10000 = 140000.
        assertEquals(140000, Variables.players.get(2).getLoanToPay(true));
    }

    @Test
    public void aLastInstallmentBelowTheMinimumPaysTheLoanOff() {
        // 5000 owed is below the 10000 installment, and the empty field pays it off.
        prefs("topay_house").edit().putInt("red", 5000).commit();
        start("red");
        pay(personal(2), R.id.but_personal_house, "");
        assertEquals(0, Variables.players.get(2).getLoanToPay(true));
    }

    @Test
    public void paymentDialogRefusesBelowTheMinimumAndWithoutMoney() {
        prefs("accounts").edit().putInt("red", 20000).commit();
        start("red");
        PersonalActivity personal = personal(2);
        // 5000 is below the 8000 least first payment for the car.
        DialogPayActivity dialog = pay(personal, R.id.but_personal_car, "5000");
        assertEquals("Less than the minimum payment", toast());
        // 30000 is more than red's 20000, so nothing is paid and the car loan stays -1.
        type(dialog, R.id.et_dialog_pay, "30000");
        click(dialog, R.id.but_dialog_pay);
        assertEquals("Not enough money on the account: 20 000", toast());
        assertEquals(-1, Variables.players.get(2).getLoanToPay(false));
        click(dialog, R.id.but_dialog_cancel);
        // Cancel returns RESULT_CANCELED, so PersonalActivity would not refresh.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void insuranceIsBoughtWhileTheMoneyLasts() {
        // 6000 buys the 5000 house insurance once and leaves 1000.
        prefs("accounts").edit().putInt("red", 6000).commit();
        start("red");
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("inti_player", 2)).setup();
        PersonalActivity personal = controller.get();
        click(personal, R.id.but_personal_ins1);
        assertEquals("1 000", text(personal, R.id.tv_personal_account));
        assertEquals("House insurance\n5 000\nheld: 1", text(personal, R.id.but_personal_ins1));
        click(personal, R.id.but_personal_ins1);
        assertEquals("Not enough money on the account: 1 000", toast());
        // Stopping the screen runs onStop, which writes the held insurance to preferences.
        controller.pause().stop();
        assertEquals(1, prefs("insurance_house").getInt("red", 0));
    }
}
