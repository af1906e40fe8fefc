/*
 * Shared validator that accepts exactly the codes 0, 1 and 2.
 */
package unnamed;

public final class ValidCodeChecker implements CodeValidator {
    public static final ValidCodeChecker INSTANCE = new ValidCodeChecker();

    @Override
    public final boolean isValidCode(int code) {
        return code == 0 || code == 1 || code == 2;
    }
}
