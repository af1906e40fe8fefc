/*
 * Declares a block cipher: set up with a direction flag and parameters, report IV and block sizes,
 * and process input that may fail with CipherDataException.
 */
package unnamed;

public interface BlockCipher {
    void init(boolean encrypt, CipherEngine param);

    int ivSize();

    int blockSize();

    byte[] process(int num1, int num2, byte[] input) throws CipherDataException;
}
