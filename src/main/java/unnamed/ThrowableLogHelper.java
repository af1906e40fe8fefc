/*
 * Appends a throwable's message to the builder, then logs the whole text under the given tag
 * together with a second throwable.
 */
package unnamed;

public final class ThrowableLogHelper {
    public static void appendAndLog(Throwable th, StringBuilder sb2, String str, Throwable th2) {
        sb2.append(th.getMessage());
        cn.jiguang.commons.a.eb.b(str, sb2.toString(), th2);
    }
}
