/*
 * Pads a block from a given offset with random bytes and writes the pad length into the final
 * byte. Removing padding reads that length back from the final byte. init must run before wrap,
 * because wrap draws from the random source that init sets.
 */
package unnamed;

import java.security.SecureRandom;

public final class Pkcs7Padding implements KeyWrapper2 {
    public SecureRandom random;

    @Override
    public final void init(SecureRandom secureRandom) throws IllegalArgumentException {
        // A null source falls back to the default secure random; a non-null source is used as
        // given.
        if (secureRandom != null) {
            ThreadLocal threadLocal = SecureRandoms.LOCAL_RANDOM;
        } else {
            secureRandom = SecureRandoms.getDefault();
        }
        this.random = secureRandom;
    }

    @Override
    public final int unwrap(byte[] block) throws InvalidPaddingException {
        // The & 255 reads the last byte as 0 to 255, so a stored -1 gives 255.
        int count = block[block.length - 1] & 255;
        if (count <= block.length) {
            return count;
        }
        ErrorThrower.throwError("pad block corrupted");
        return 0;
    }

    @Override
    public final int wrap(int offset, byte[] block) {
        // random filler bytes, the last byte holds the pad length
        byte length = (byte) (block.length - offset);
        while (offset < block.length - 1) {
            block[offset] = (byte) this.random.nextInt();
            offset++;
        }
        block[offset] = length;
        return length;
    }
}
