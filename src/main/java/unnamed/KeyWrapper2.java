package unnamed;

import java.security.SecureRandom;

/**
 * Key wrapping contract, with init from a SecureRandom and wrap and unwrap methods that return
 * ints.
 */
public interface KeyWrapper2 {
    void init(SecureRandom random) throws IllegalArgumentException;

    int wrap(int wrappingKey, byte[] tempKEK);

    int unwrap(byte[] inputBuf) throws CipherInputException;
}
