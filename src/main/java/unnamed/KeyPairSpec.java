/*
 * Key pair description whose constructor passes both key arrays through ByteArrays.copy before
 * storing them, along with algorithm and key size.
 */
package unnamed;

public final class KeyPairSpec extends KeyPairSpecBase {
    public final int keySize;

    public KeyPairSpec(int algorithm, int keySize, byte[] publicKey, byte[] privateKey) {
        super();
        this.publicKey = ByteArrays.copy(publicKey);
        this.privateKey = ByteArrays.copy(privateKey);
        this.algorithm = algorithm;
        this.keySize = keySize;
    }
}
