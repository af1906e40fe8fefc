/*
 * Holds an RC5 key and round count, rejecting keys longer than 255 bytes and storing its own copy
 * of the key bytes.
 */
package unnamed;

public final class Rc5Key implements CipherEngine {
    public final byte[] key;
    public final int rounds;

    public Rc5Key(byte[] keyBytes, int rounds) {
        if (keyBytes.length > 255) {
            Logger2.report("RC5 key length can be no greater than 255");
            throw null;
        }

        // Because of the copy, later changes to the caller's array do not affect this key.
        this.key = new byte[keyBytes.length];
        this.rounds = rounds;
        System.arraycopy(keyBytes, 0, this.key, 0, keyBytes.length);
    }
}
