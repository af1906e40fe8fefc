/*
 * Appends the exception message to the caller's builder, then logs the whole builder as an error
 * under the tag.
 */
package unnamed;

import com.tencent.mm.opensdk.utils.Log;

public final class ErrorLogger {
    public static void logError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Log.e(str, sb.toString());
    }
}
