/*
 * Always throws an IOException whose message is str followed by the decimal value of i; for
 * example, "size " and 3 give "size 3".
 */
package unnamed;

import java.io.IOException;

public final class IoErrorHelper {
    public static void throwWithMessage(int i, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(i).toString());
    }
}
