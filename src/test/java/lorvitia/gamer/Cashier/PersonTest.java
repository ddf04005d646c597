/*
 * Plain JUnit tests of Person's money rules, without Android. Person reads the static price arrays
 * in Variables, so each test first sets the house, car and insurance prices. The loan tests show
 * the prices in use. For the car: 48000 is the total, 8000 the least first payment, and 4000 the
 * least installment. For the house, 150000 clears the loan on the first payment. The insurances
 * cost 5000, 3000, 2000 and 2000.
 */
package lorvitia.gamer.Cashier;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The money rules of Person, with the default price sets. */
public class PersonTest {

    @Before
    public void prices() {
        // The arrays are static, so they are reset before each test to keep one test's values out
        // of the next.
        Variables.housePrices = new int[]{150000, 180000, 30000, 10000};
        Variables.carPrices = new int[]{40000, 48000, 8000, 4000};
        Variables.insurancePrices = new int[]{5000, 3000, 2000, 2000};
    }

    @Test
    public void spendingTheExactBalanceIsRefused() {
        Person person = new Person(1000);
        // An amount equal to the balance gives -1 and leaves the balance unchanged; 999 out of
        // 1000 returns 1.
        assertEquals(-1, person.spend(1000));
        assertEquals(1000, person.getBankAccount());
        assertEquals(1, person.spend(999));
    }

    @Test
    public void firstLoanPaymentAtOnePriceClearsTheLoan() {
        Person person = new Person(200000);
        // 200000 - 150000 = 50000 left, with no loan and no duty.
        assertTrue(person.payLoan(true, true, 150000));
        assertEquals(0, person.getLoanToPay(true));
        assertEquals(50000, person.getBankAccount());
        assertFalse(person.hasDuty());
    }

    @Test
    public void partialFirstPaymentOwesTheTotalPriceLessItThenInstallmentsPayItDown() {
        Person person = new Person(100000);
        assertTrue(person.payLoan(false, true, 8000));
        // 48000 - 8000 = 40000 owed, and the house loan stays -1, meaning none.
        assertEquals(40000, person.getLoanToPay(false));
        assertEquals(-1, person.getLoanToPay(true));
        assertTrue(person.hasDuty());
        assertTrue(person.payLoan(false, false, 4000));
        assertEquals(36000, person.getLoanToPay(false));
        // 100000 - 8000 - 4000 = 88000, and 40000 - 4000 = 36000 still owed.
        assertEquals(88000, person.getBankAccount());
    }

    @Test
    public void loanWithoutEnoughMoneyChangesNothing() {
        Person person = new Person(30000);
        // 30000 equals the balance, so, as with spend, the loan is refused.
        assertFalse(person.payLoan(true, true, 30000));
        assertEquals(-1, person.getLoanToPay(true));
        assertEquals(30000, person.getBankAccount());
    }

    @Test
    public void insuranceIsBoughtThenUsedUp() {
        Person person = new Person(6000);
        assertTrue(person.payInsurance(0));
        // 6000 - 5000 = 1000; the second purchase fails, and the 7000 claim brings the balance to
        // 8000.
        assertEquals(1000, person.getBankAccount());
        assertTrue(person.isInsurance(0));
        assertTrue(person.hasInsurance());
        assertFalse(person.payInsurance(0));
        person.useInsurance(0, 7000);
        assertEquals(8000, person.getBankAccount());
        assertFalse(person.isInsurance(0));
        assertFalse(person.hasInsurance());
    }
}
