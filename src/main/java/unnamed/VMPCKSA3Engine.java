/*
 * Key setup for the VMPC-KSA3 stream cipher. It builds a 256-entry byte permutation in b and stirs
 * it in place, carrying the running index in c from one pass to the next.
 */
package unnamed;

public final class VMPCKSA3Engine extends y3y {
    // Key schedule: mixes the key, then the IV, then the key again into the permutation.
    @Override
    public final void a(byte[] key, byte[] iv) {
        c = 0;
        // A fresh array holding the identity permutation 0 to 255 means an earlier key leaves no
        // trace.
        b = new byte[256];
        for (int i = 0; i < 256; i++) {
            b[i] = (byte)i;
        }
        // 768 steps visit every slot three times. Key bytes repeat cyclically, so with a 16-byte
        // key step 17 uses key[1]. A zero-length key or IV makes i % length throw
        // ArithmeticException.
        for (int i = 0; i < 768; i++) {
            byte[] box = b;
            byte previous = box[i & 0xFF];
            // Bytes are signed, so the sum is masked to an index from 0 to 255. For example, c
            // 0x7F plus previous 0x90 plus key 0x05 is 127 - 112 + 5 = 20.
            byte tempValue = box[(c + previous + key[i % key.length]) & 0xFF];
            c = tempValue;
            box[i & 0xFF] = box[tempValue & 0xFF];
            box[tempValue & 0xFF] = previous;
        }
        for (int i = 0; i < 768; i++) {
            byte[] box = b;
            byte previous = box[i & 0xFF];
            byte tempValue = box[(c + previous + iv[i % iv.length]) & 0xFF];
            c = tempValue;
            box[i & 0xFF] = box[tempValue & 0xFF];
            box[tempValue & 0xFF] = previous;
        }
        for (int i = 0; i < 768; i++) {
            byte[] box = b;
            byte previous = box[i & 0xFF];
            byte tempValue = box[(c + previous + key[i % key.length]) & 0xFF];
            c = tempValue;
            box[i & 0xFF] = box[tempValue & 0xFF];
            box[tempValue & 0xFF] = previous;
        }
        // a is set to zero once all three passes finish.
        a = 0;
    }

    @Override
    public final String getAlgorithmName() {
        return "VMPC-KSA3";
    }
}
