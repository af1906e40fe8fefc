/*
 * Appends the int and then the string to the builder and returns its full text; e.g. a builder
 * holding "a" with 5 and "x" gives "a5x".
 */
package unnamed;

public final class StringUtils {
    public static String appendAndBuild(StringBuilder sb, String str, int i) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
