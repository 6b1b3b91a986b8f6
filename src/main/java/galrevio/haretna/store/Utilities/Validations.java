/*
 * Side-effect-free checks. Each calls a method on its argument, so none accepts null.
 */
package galrevio.haretna.store.Utilities;

import android.util.Patterns;

/**
 * Input checks of the forms. Callers test for empty fields themselves first.
 */
public class Validations {

    public static boolean isValidEmail(String email) {
        // The whole string must fit Android's email pattern.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A mobile is kept without its leading zero: nine digits starting with 5. The account screen
     * shows it with "0" before it.
     */
    public static boolean isValidMobile(String mobile) {
        // String.matches anchors the whole text: "512345678" passes, "0512345678" fails.
        return mobile.matches("5[0-9]{8}");
    }

    public static boolean isMatchPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }
}
