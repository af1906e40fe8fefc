/*
 * Stateless shared verifier that accepts only 0, 1 and 2; every other value, negatives included,
 * is rejected.
 */
package unnamed;

public final class ProtoEnumVerifier
implements IntVerifier {
    public static final ProtoEnumVerifier INSTANCE = new ProtoEnumVerifier();

    @Override
    public final boolean isValid(int n) {
        boolean bl;
        if (n != 0 && n != 1 && n != 2) {
            bl = false;
        } else {
            bl = true;
        }
        return bl;
    }
}
