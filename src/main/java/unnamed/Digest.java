/*
 * Message digest contract: bytes are fed through update and the result is written by doFinal.
 */
package unnamed;

public interface Digest {
    int doFinal(byte[] bArr, int i);

    String getAlgorithmName();

    int getDigestSize();

    void reset();

    void update(byte b);

    void update(byte[] bArr, int i, int i2);
}
