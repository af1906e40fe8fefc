/*
 * Accepts an int only when NumberMapper maps it to a non-zero value; a single shared instance is
 * used.
 */
package unnamed;

public final class NonZeroVerifier implements IntVerifier {
    public static final NonZeroVerifier INSTANCE = new NonZeroVerifier();

    @Override
    public final boolean isValid(int number) {
        return NumberMapper.map(number) != 0;
    }
}
