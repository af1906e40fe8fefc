/*
 * Always throws an IOException whose message joins the prefix and three values' string forms, with
 * no separators.
 */
package unnamed;

import java.io.IOException;

public final class IoErrorThrower {
    public static void throwIoException(String prefix, Object first, Object second, Object third) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }
}
