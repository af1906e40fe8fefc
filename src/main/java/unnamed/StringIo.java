/*
 * Reads and writes strings as a four-byte big-endian byte count followed by the bytes in
 * AppCharsets.charset, so both sides must use the same charset.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StringIo {
    public static final StringIo instance = new StringIo();

    public static String readString(DataInputStream dataInputStream) throws IOException {
        int length = dataInputStream.readInt();
        // Lengths below zero, above 10,000,000, or beyond available() are rejected through
        // RequirementFailures.fail.
        if (length < 0 || length >= 10000001 || length > dataInputStream.available()) {
            RequirementFailures.fail("Failed requirement.");
            return null;
        }
        byte[] readBuffer = new byte[length];
        dataInputStream.readFully(readBuffer);
        return new String(readBuffer, AppCharsets.charset);
    }

    public static void writeString(DataOutputStream dataOutputStream, String string) throws IOException {
        byte[] stringBytes = string.getBytes(AppCharsets.charset);
        // The prefix is the encoded byte count, not the character count.
        dataOutputStream.writeInt(stringBytes.length);
        dataOutputStream.write(stringBytes);
    }
}
