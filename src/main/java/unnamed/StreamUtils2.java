/*
 * Two blocking read helpers over an InputStream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils2 {
    /**
     * Reads in chunks of up to 4096 bytes until read returns -1, then returns everything read. An
     * empty stream gives an empty array.
     */
    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = inputStream.read(bArr, 0, 4096);
            if (read >= 0) {
                outputStream.write(bArr, 0, read);
            } else {
                return outputStream.toByteArray();
            }
        }
    }
    
    /**
     * Reads up to i2 bytes into bArr from offset i, looping over short reads. It returns the count
     * read, which is below i2 only if the stream ended. Zero or negative i2 returns 0 without
     * reading.
     */
    public static int readFully(InputStream inputStream, byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (i3 < i2) {
            int read = inputStream.read(bArr, i + i3, i2 - i3);
            if (read < 0) {
                break;
            }
            i3 += read;
        }
        return i3;
    }
}
