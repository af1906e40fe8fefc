/*
 * Output-feedback stream mode over a block cipher: the register is encrypted into keystream bytes
 * that are XORed with the input one byte at a time. init loads the IV into iv and reset copies it
 * into the register; c takes keystream from output and, after every blockSize bytes, shifts the
 * register and feeds the used output back in. The underlying cipher is always initialised for
 * encryption, since encrypting and decrypting use the same keystream.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.spongycastle.crypto.params.ParametersWithIV;

public final class OfbModeCipher
    extends kfv {
    public int position;
    public final jp3 cipher;
    /**
     * Feedback size in bytes, from 1 up to the cipher's block size.
     */
    public final int blockSize;

    public final byte[] iv;
    public final byte[] register;
    public final byte[] output;

    @Override
    public final void reset() {
        byte[] register = this.register;
        byte[] iv = this.iv;
        System.arraycopy(iv, 0, register, 0, iv.length);
        this.position = 0;
        this.cipher.reset();
    }

    @Override
    public final int a() {
        return this.blockSize;
    }

    @Override
    public final byte c(byte b) throws m2e, IllegalStateException {
        int current = this.position;
        byte[] output = this.output;
        byte[] register = this.register;
        // A new keystream block is computed only at the start of each segment.
        if (current == 0) {
            this.cipher.b(0, 0, register, output);
        }
        int index = this.position;
        int next = this.position = index + 1;
        byte result = (byte) (b ^ output[index]);
        int blockSize = this.blockSize;

        // Feedback step: with a 16-byte register and blockSize 8, bytes 8..15 move to 0..7 and
        // output bytes 0..7 fill 8..15.
        if (next == blockSize) {
            this.position = 0;
            System.arraycopy(register, blockSize, register, 0, (register.length - blockSize));
            System.arraycopy(output, 0, register, (register.length - blockSize), blockSize);
        }
        return result;
    }

    @Override
    public final void init(boolean encrypt, m6c params) throws IllegalArgumentException {
        boolean withIv = params instanceof ParametersWithIV;
        jp3 cipher = this.cipher;
        if (withIv) {
            ParametersWithIV ivParams = (ParametersWithIV) params;
            byte[] bArr = ivParams.getIV();
            // A short IV is right-aligned: 8 bytes into a 16-byte iv land at 8..15 and 0..7 are
            // zeroed; a longer IV keeps only its first iv.length bytes.
            if (bArr.length < this.iv.length) {
                System.arraycopy(bArr, 0, this.iv, (this.iv.length - bArr.length), bArr.length);
                for (int i = 0; i < (this.iv.length - bArr.length); i++) {
                    this.iv[i] = 0;
                }
            } else {
                System.arraycopy(bArr, 0, this.iv, 0, this.iv.length);
            }
            reset();
            params = ivParams.getParameters();
            // Null inner parameters only reset the state and keep the key already set in the
            // cipher.
            if (params != null) {
                cipher.init(true, params);
            }
        } else {
            reset();
            if (params != null) {
                cipher.init(true, params);
            }
        }
    }

    @Override
    public final int b(int inOffset,
                        int outOffset,
                        byte[] input,
                        byte[] outputBytes) throws m2e, IllegalStateException {
        // Runs blockSize bytes through the inherited processBytes, so each call handles exactly
        // one segment.
        processBytes(input, inOffset, this.blockSize, outputBytes, outOffset);
        return this.blockSize;
    }

    @Override
    public final String getAlgorithmName() {
        String str = this.cipher.getAlgorithmName() + "/OFB" + (this.blockSize * 8);
        return str;
    }

    public OfbModeCipher(jp3 cipher, int bitBlockSize) {
        super(cipher);
        // E.g. a 16-byte cipher accepts 8, 16 up to 128 bits; 64 gives blockSize 8 and the name
        // suffix /OFB64.
        if (bitBlockSize > cipher.a() * 8 || bitBlockSize < 8 || bitBlockSize % 8 != 0) {
            Intrinsics.throwIllegalArgument(xqa.a(bitBlockSize, "0FB", " not supported"));
            throw null;
        }
        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        this.iv = new byte[cipher.a()];
        this.register = new byte[cipher.a()];
        this.output = new byte[cipher.a()];
    }
}
