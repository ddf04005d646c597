/*
 * Tests Variables' number rules: how a percentage of the selected player's balance is written, and
 * how text is turned back into a number. The percent helper makes player 0 hold a given balance,
 * selects that player, and returns the text cassaLoadPercent writes.
 */
package lorvitia.gamer.Cashier;

import static lorvitia.gamer.Cashier.Play.start;
import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cashier's number rules in Variables. */
@RunWith(RobolectricTestRunner.class)
public class VariablesTest {

    static String percent(int balance, int percent) {
        // Replaces player 0 and selects it, so each call starts from a known balance.
        Variables.players.set(0, new Person(balance));
        Variables.cassaSelection = 0;
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        Variables.cassaLoadPercent(tv, percent);
        return tv.getText().toString();
    }

    @Test
    public void percentAbbreviatesLargeAmountsInMillions() {
        start();
        // 10% of 23 450 000 is exactly 2 345 000, shown with "=" in millions with a comma decimal.
        assertEquals("10% = 2,345M", percent(23450000, 10));
        assertEquals(2345000, Variables.getCassaValue());
        // 10% of 12 345 670 is 1 234 567, but only 1,234M is shown, so "~" marks that digits were
        // dropped; the full value is kept.
        assertEquals("10% ~ 1,234M", percent(12345670, 10));
        assertEquals(1234567, Variables.getCassaValue());
        assertEquals("10% = 2M", percent(20000000, 10));
        assertEquals("10% = 1,05M", percent(10500000, 10));
        // The same 150 000 is written in full here and as 0,15M below.
        assertEquals("5% = 150 000", percent(3000000, 5));
        assertEquals("15% = 0,15M", percent(1000000, 15));
    }

    @Test
    public void textThatIsNoNumberDeformatsToMinusOne() {
        start();
        // Any text that is not a number, empty text included, gives -1. A fraction is cut off, so
        // 12.7 gives 12, and a space between digits is ignored.
        assertEquals(-1, Variables.deformat("abc"));
        assertEquals(-1, Variables.deformat(""));
        assertEquals(12, Variables.deformat("12.7"));
        assertEquals(1234, Variables.deformat("1 234"));
    }
}
