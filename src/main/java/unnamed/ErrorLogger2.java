/*
 * Appends the throwable's message to the builder and logs the whole text under the given key.
 */
package unnamed;

public final class ErrorLogger2 {
    public static void logError(Throwable th, StringBuilder sb, String key) {
        sb.append(th.getMessage());
        cn.jiguang.w.f.i(key, sb.toString());
    }
}
