/*
 * Implements the RC4 stream cipher over a 256-entry permutation. setKey runs the key schedule and
 * resets both counters; encryptByte then advances the state once per byte and writes the byte
 * XORed with the next keystream byte. The state is per instance and unsynchronized, so one stream
 * must be processed in order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class Rc4Cipher {
    public final int[] sBox = new int[256];
    public int index;
    public int indexSum;

    public final void setKey(byte[] key) {
        int keyIndex = 0;
        this.index = 0;
        this.indexSum = 0;
        // Keys outside 1 to 32 bytes are logged and rejected. The box keeps its old contents, while both
        // counters have already been reset.
        if (key.length < 1 || key.length > 32) {
            Logger2.error("number of bytes must be between 1 and 32");
            throw new IllegalArgumentException("number of bytes must be between 1 and 32");
        }
        int fill = 0;
        int[] box;
        while (true) {
            box = this.sBox;
            if (fill >= box.length) {
                break;
            }
            // Starts from the identity permutation, box[n] = n for n from 0 to 255.
            box[fill] = fill;
            fill++;
        }
        int i = 0;
        int j = 0;
        while (i < box.length) {
            int keyByte = key[keyIndex];
            // Java bytes are signed, so e.g. 0x80 reads as -128 and becomes 128.
            if (keyByte < 0) {
                keyByte += 256;
            }
            int current = box[i];
            // j = (j + box[i] + key byte) mod 256, then box[i] and box[j] swap; the key repeats
            // cyclically, so over 256 steps a 5-byte key is used 51 full times plus one byte.
            int next = (current + j + keyByte) % 256;
            box[i] = box[next];
            box[next] = current;
            keyIndex = (keyIndex + 1) % key.length;
            i++;
            j = next;
        }
    }

    public final void encryptByte(byte value, OutputStream outputStream) throws IOException {
        int nextIndex = (this.index + 1) % 256;
        this.index = nextIndex;
        int[] box = this.sBox;
        int current = box[nextIndex];
        // i steps by one and j by box[i], both mod 256, and the two entries swap before the output
        // byte is chosen.
        int nextSum = (this.indexSum + current) % 256;
        this.indexSum = nextSum;
        box[nextIndex] = box[nextSum];
        box[nextSum] = current;
        // The keystream byte is box[(box[i] + box[j]) mod 256] after the swap; because of the XOR,
        // running the output through an identically keyed instance restores the input.
        outputStream.write((byte) (value ^ ((byte) box[(box[nextIndex] + current) % 256])));
    }
}
