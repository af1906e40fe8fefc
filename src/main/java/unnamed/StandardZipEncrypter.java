/*
 * Encrypts data with a password-keyed stream cipher whose keys advance with each plaintext byte,
 * and builds an encrypted 12-byte header at construction. Because the key state carries over, the
 * header is encrypted first, and later encrypt calls continue the same key stream.
 */
package unnamed;

import java.security.SecureRandom;

public final class StandardZipEncrypter implements ZipEncrypter {
    public final ZipCipher zipCipher = new ZipCipher();
    public final byte[] headerBytes;

    public StandardZipEncrypter(char[] password, long checksum, boolean flag) throws StorageException {
        // A null or zero-length password fails before any key setup.
        if (password == null || password.length <= 0) {
            ZipErrors.fail("input password is null or empty, cannot initialize standard encrypter");
            throw null;
        }
        zipCipher.initKeys(password, flag);
        byte[] headerBytes2 = new byte[12];
        SecureRandom secureRandom = new SecureRandom();
        // Fills the header with 12 random bytes, each masked by the key stream, while the keys
        // advance over the raw random byte.
        for (int i = 0; i < 12; i++) {
            byte nextKeyByte = (byte) secureRandom.nextInt(256);
            headerBytes2[i] = (byte) (nextKeyByte ^ ((byte) (zipCipher.nextKeyByte() & 255)));
            zipCipher.updateKeys(nextKeyByte);
        }
        this.headerBytes = headerBytes2;
        // The keys are reset so the final header pass starts again from the password state.
        zipCipher.initKeys(password, flag);
        byte[] bArr = this.headerBytes;
        // The checksum's top two bytes go in the last two slots: 0x12345678 gives byte 11 = 0x12
        // and byte 10 = 0x34.
        bArr[11] = (byte) ((checksum >>> 24) & 255);
        bArr[10] = (byte) ((checksum >>> 16) & 255);
        encrypt(0, bArr.length, bArr);
    }

    @Override
    public final int encrypt(int offset, int length, byte[] buffer) throws StorageException {
        if (length >= 0) {
            for (int i = offset; i < offset + length; i++) {
                byte b = buffer[i];
                buffer[i] = (byte) ((b ^ ((byte) (zipCipher.nextKeyByte() & 255))) & 255);
                // The keys advance on the plaintext byte b, which is read before its slot is
                // overwritten.
                zipCipher.updateKeys(b);
            }
            return length;
        }
        ZipErrors.fail("invalid length specified to decrpyt data");
        return 0;
    }
}
