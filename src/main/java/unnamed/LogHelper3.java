/*
 * Logs a warning via Logger.ww, passing str2 first and str followed by the throwable's text
 * second.
 */
package unnamed;

import cn.jpush.android.helper.Logger;

public final class LogHelper3 {

    public static void logWarning(String str, String str2, Throwable th) {
        Logger.ww(str2, new StringBuilder(str).append(th).toString());
    }
}
