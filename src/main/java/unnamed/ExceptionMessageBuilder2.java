/*
 * Joins a prefix and the exception's string form into one message; a null exception appends
 * "null".
 */
package unnamed;

import java.io.IOException;

public final class ExceptionMessageBuilder2 {
    public static String appendError(String prefix, IOException error) {
        return new StringBuilder(prefix).append(error).toString();
    }
}
