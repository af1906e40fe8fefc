/*
 * Builds str, then j, then str2 in a fresh StringBuilder, e.g. 5 with "id=" and ";" gives id=5;.
 */
package unnamed;

public final class StringBuilderUtil {
    public static StringBuilder buildLabel(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb;
    }
}
