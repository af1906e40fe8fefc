/*
 * Appends a throwable's message to a log line and writes the line to Logger.w under the given tag.
 * A null message appends the text "null".
 */
package unnamed;

import cn.jpush.android.helper.Logger;

public final class ThrowableLogHelper2 {
    public static void appendAndLogError(Throwable th, StringBuilder sb, String logTag) {
        sb.append(th.getMessage());
        Logger.w(logTag, sb.toString());
    }
}
