package unnamed;

public final class StringConcat {
    /**
     * A null operand becomes the text "null", as in any Java string concatenation.
     */
    public static String concat(String str, String str2) { return str + str2; }
}
