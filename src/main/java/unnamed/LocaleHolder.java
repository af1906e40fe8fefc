/*
 * Wraps a ByteSequence; of fills one with random bytes.
 */
package unnamed;

public final class LocaleHolder {
    public final ByteSequence holder;

    public LocaleHolder(ByteSequence holder) {
        this.holder = holder;
    }

    public static LocaleHolder of(int length) {
        // For example, of(16) wraps 16 bytes taken from SecureRandomBytes.
        return new LocaleHolder(ByteSequence.from(SecureRandomBytes.randomBytes(length)));
    }

}
