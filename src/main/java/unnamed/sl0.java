/*
 * Reads a nested style chain where any link may be null, mapping every missing link to true.
 */
package unnamed;

public final class sl0 {
    // False only when the paragraph style's match mode is 1.
    public static final boolean a(ynw textStyle) {
        sjf supportMatch;
        zip spanStyle = textStyle.c;
        if (spanStyle != null) {
            zhp paragraphStyle = spanStyle.b;
            // A null inner object counts like any mode other than 1.
            supportMatch = paragraphStyle != null ? new sjf(paragraphStyle.b) : null;
        } else {
            supportMatch = null;
        }
        return !(supportMatch != null && supportMatch.a == 1);
    }
}
