/*
 * Appends the formatted time j and then str to sb.
 */
package unnamed;

public final class TimeFormatter {
    public static void appendFormatted(long j, String str, StringBuilder sb) {
        sb.append((Object) CalendarColor.format(j));
        sb.append(str);
    }
}
