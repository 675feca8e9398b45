/*
 * isAllowed returns true for any check, including null, and never calls isValid.
 */
package app.ui.base;

public final class Checks {
    public static boolean isAllowed(BooleanCheck ch) {
        return true;
    }
}
