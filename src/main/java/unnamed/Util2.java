/*
 * Static helpers for reporting an illegal state and formatting two numbered fields.
 */
package unnamed;

public final class Util2 {
    public static Logger6 createChecked(String str) {
        p4j.failIllegalState(str);
        return new Logger6();
    }

    /**
     * For example, appendFields(3, 4, "x", "y", sb) appends "3x4y" to sb.
     */
    public static void appendFields(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }
}
