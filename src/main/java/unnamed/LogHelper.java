/*
 * Logs str followed by str2 at debug level, with str3 as the tag.
 */
package unnamed;

import cn.jpush.android.helper.Logger;

public final class LogHelper {
    public static void logDebug(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        Logger.d(str3, sb.toString());
    }
}
