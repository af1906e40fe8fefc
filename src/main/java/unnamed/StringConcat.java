/*
 * Joins two or four strings in order; null parts appear as "null".
 */
package unnamed;

public final class StringConcat {
    public static String concat(String str, String str2) { return str + str2; }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
