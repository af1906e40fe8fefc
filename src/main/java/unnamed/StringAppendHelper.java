/*
 * Appends an int and then three strings, in argument order, to the given builder.
 */
package unnamed;

public final class StringAppendHelper {
    
    public static void appendAll(int value, String str1, String str2, String str3, StringBuilder sb) {
        sb.append(value);
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
    }
}
