/*
 * ISO 9796-2 style signer with a public digest, a cipher and a trailer value. init stores the key,
 * initialises the cipher, sizes the block to the modulus byte length and resets the digest.
 * generateSignature pads the block, encrypts it, then zeroes it. It returns the smaller of the
 * result and the modulus minus the result. The digest is only finalized here, so message bytes
 * must already have been fed into it.
 */
package unnamed;

import java.math.BigInteger;

public final class Iso9796Signer {
    public HashDigest digest;
    public AsymmetricCipher cipher;
    public int trailer;
    public KeyParameters keyParams;
    public byte[] block;

    public final void padBlock() {
        int length;
        int digSize = this.digest.getDigestSize();
        // A trailer of 188 (0xBC) takes one byte at the end, so the hash ends one byte short of
        // the block. Any other trailer is written as two bytes, high byte first. Example: a
        // 128-byte block with a 20-byte digest puts the hash at 107..126 and 0xBC at 127.
        if (this.trailer == 188) {
            length = this.block.length - digSize - 1;
            this.digest.doFinal(this.block, length);
            byte[] buffer = this.block;
            buffer[buffer.length - 1] = -68;
        } else {
            length = (this.block.length - digSize) - 2;
            this.digest.doFinal(this.block, length);
            byte[] buffer = this.block;
            buffer[buffer.length - 2] = (byte) (this.trailer >>> 8);
            byte[] trailerBuffer = this.block;
            trailerBuffer[trailerBuffer.length - 1] = (byte) this.trailer;
        }
        // Bytes 1 through length-2 get 0xBB, byte 0 gets 0x6B and byte length-1 gets 0xBA just
        // before the hash. With length 107, bytes 1..105 are 0xBB and byte 106 is 0xBA.
        int i = length - 2;
        this.block[0] = 107;
        while (i != 0) {
            this.block[i] = -69;
            i--;
        }
        length = length - 1;
        this.block[length] = -70;
    }

    public final byte[] generateSignature() throws CryptoOperationException {
        padBlock();
        byte[] buffer = this.block;
        BigInteger value = new BigInteger(1, this.cipher.processBlock(0, buffer.length, buffer));
        // The padded plaintext is wiped once the cipher has produced its output, so the digest
        // value does not stay in the reused block.
        byte[] cleared = this.block;
        for (int i = 0; i != cleared.length; i++) {
            cleared[i] = (byte) 0;
        }
        // Of the two values v and n-v, the smaller one is returned.
        BigInteger min = value.min(this.keyParams.modulus.subtract(value));
        // Rounds the modulus bit length up to whole bytes, so a 1024-bit modulus gives 128 and a
        // 1025-bit modulus gives 129.
        int length = (this.keyParams.modulus.bitLength() + 7) / 8;
        return BigIntegerEncoding.toFixedLengthBytes(length, min);
    }

    public final void init(boolean forSigning, KeyParameters keyParams) {
        this.keyParams = keyParams;
        this.cipher.init(forSigning, this.keyParams);
        int i1 = BitLengthUtil.divideBitLength(this.keyParams.modulus, 7, 8);
        this.block = new byte[i1];
        this.digest.reset();
    }
}
