/*
 * Appends the list's string form and then sum to sb, and returns the builder's full text.
 */
package unnamed;

import java.util.List;

public final class StringJoiner2 {
    public static String appendListAndText(String sum, StringBuilder sb, List list) {
        sb.append(list);
        sb.append(sum);
        return sb.toString();
    }
}
