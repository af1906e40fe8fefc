/*
 * Accepts an int only when CodeValue.fromNumber finds a value for it; a single shared instance is
 * used.
 */
package unnamed;

public final class ValidEnumVerifier implements IntVerifier {
    public static final ValidEnumVerifier INSTANCE = new ValidEnumVerifier();

    @Override
    public final boolean isValid(int number) {
        return CodeValue.fromNumber(number) != null;
    }
}
