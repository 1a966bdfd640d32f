/*
 * Checks under Robolectric that each form validator accepts and rejects sample inputs. After a
 * rejection, the validator must report the Turkish text built by ValidatorErrorMessageFactory from
 * the app's resources. Each test builds one validator from its message set, tries valid inputs and
 * then invalid ones, and reads getProperErrorMessage last, so the text checked belongs to the
 * final rejected input.
 */
package com.cytavex.android.obiletpartnerapp.util.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/* The input rules of the forms, with the texts the fields show. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorRulesTest {

    /**
     * The Robolectric application context lets the factory read the app's string resources, so the
     * expected texts follow the default resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tcNeedsBothCheckDigits() {
        TCValidator validator = new TCValidator(ValidatorErrorMessageFactory.getTcErrorMessages(context));
        // Under the usual T.C. rule this number works out: tenth digit = (odd-position sum 2 × 7 −
        // even-position sum 0) mod 10 = 4, and eleventh digit = sum of the first ten (6) mod 10 =
        // 6.
        assertTrue(validator.isValid("10000000146"));
        assertTrue(validator.isValid("11111111110"));
        // Only the tenth digit is changed (5 instead of 4), and the next input changes only the
        // eleventh (7 instead of 6).
        assertFalse(validator.isValid("10000000156"));
        assertFalse(validator.isValid("10000000147"));
        // This input's tenth digit also fails the rule: (4 × 7 − 4) mod 10 = 4, not 1.
        assertFalse(validator.isValid("01111111110"));
        assertEquals("Lütfen geçerli bir T.C. kimlik numarası giriniz", validator.getProperErrorMessage());
    }

    @Test
    public void cardNumberNeedsLuhnSum() {
        CreditCardValidator validator = new CreditCardValidator(
                ValidatorErrorMessageFactory.getCreditCardNumberErrorMessages(context));
        // The spaces are accepted. Luhn: eight doubled digits give 8 + 7×2 = 22, plus eight
        // undoubled 1s gives 30, and 30 mod 10 = 0.
        assertTrue(validator.isValid("4111 1111 1111 1111"));
        // With a final 2 the sum is 31, which is not a multiple of 10.
        assertFalse(validator.isValid("4111111111111112"));
        assertFalse(validator.isValid(""));
        // This is the text after the empty input, which is the last one checked.
        assertEquals("Lütfen kart numaranızı giriniz", validator.getProperErrorMessage());
    }

    @Test
    public void expiryIsMonthSlashYearNotPast() {
        CreditCardExpDateValidator validator = new CreditCardExpDateValidator(
                ValidatorErrorMessageFactory.getExpDateErrorMessages(context));
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
        Calendar month = Calendar.getInstance();
        // The current month, taken from the clock, counts as not expired.
        assertTrue(validator.isValid(format.format(month.getTime())));
        // Calendar.add rolls January back to December of the year before, so this also holds in
        // January.
        month.add(Calendar.MONTH, -1);
        assertFalse(validator.isValid(format.format(month.getTime())));
        // Month 13 is out of range whatever the year.
        assertFalse(validator.isValid("13/99"));
        assertEquals("Lütfen geçerli bir son kullanma tarihi giriniz (AA/YY)", validator.getProperErrorMessage());
    }

    @Test
    public void emailNeedsAddressForm() {
        EmailValidator validator = new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(context));
        assertTrue(validator.isValid("deniz.demir@example.com"));
        assertFalse(validator.isValid("deniz.demir@"));
        assertEquals("Lütfen geçerli bir e-posta adresi giriniz", validator.getProperErrorMessage());
    }

    @Test
    public void passwordNeedsMinimumLength() {
        PasswordValidator validator = new PasswordValidator(
                ValidatorErrorMessageFactory.getPasswordErrorMessages(context));
        assertTrue(validator.isValid("Deniz123"));
        assertFalse(validator.isValid("abc"));
        assertEquals("Şifreniz en az 6 karakter olmalıdır", validator.getProperErrorMessage());
    }
}
