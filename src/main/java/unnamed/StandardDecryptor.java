/*
 * XORs buffer[max] through buffer[max + min - 1] in place with successive key bytes from the
 * cipher stream, feeds each result back to the stream, and returns min.
 */
package unnamed;

public final class StandardDecryptor implements DataDecryptor {
    public CipherStream cipher;

    @Override // unnamed.DataDecryptor
    public final int decrypt(int max, int min, byte[] buffer) throws DecryptException {
        CipherStream cipher = this.cipher;
        // Negative max or min is reported and yields 0 without touching the buffer.
        if (max < 0 || min < 0) {
            DecryptErrors.report("one of the input parameters were null in standard decrypt data");
            return 0;
        }
        int i = max;
        while (i < max + min) {
            byte b = (byte) ((buffer[i] & 0xFF) ^ cipher.nextKeyByte());
            cipher.update(b);
            buffer[i] = b;
            i++;
        }
        return min;
    }
}
