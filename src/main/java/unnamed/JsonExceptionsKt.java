/*
 * Helpers for JSON parse errors: one reports a trailing comma through the lexer, and another
 * shortens long input around an error position for messages.
 */
package unnamed;

public final class JsonExceptionsKt {
    public static final void throwTrailingComma(qhv lexer, String str) {
        String concat = "Trailing comma before the end of JSON ".concat(str);
        // The error is reported at one before the lexer's current a value, with a hint about
        // allowTrailingCommas.
        lexer.i(lexer.a - 1, concat, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    public static void throwTrailingCommaInObject(qhv lexer) {
        throwTrailingComma(lexer, "object");
        throw null;
    }

    /**
     * Inputs shorter than 200 characters come back unchanged. Given a position, it keeps 30
     * characters on each side and adds ..... where text was cut. For example, position 100 in 300
     * characters gives ..... plus characters 70 to 129 plus ......
     */
    public static final CharSequence truncateAround(int i, CharSequence charSequence) {
        String prefix;
        String suffix;
        charSequence.getClass();
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (i != -1) {
            int start = i - 30;
            int end = i + 30;
            if (start <= 0) {
                prefix = "";
            } else {
                prefix = ".....";
            }
            if (end >= charSequence.length()) {
                suffix = "";
            } else {
                suffix = ".....";
            }
            StringBuilder builder = QueryBuilder.of(prefix);
            if (start < 0) {
                start = 0;
            }
            int length = charSequence.length();
            if (end > length) {
                end = length;
            }
            return builder.append(charSequence.subSequence(start, end).toString()).append(suffix).toString();
        }
        // Without a position (-1), only the last 60 characters remain, after .....; for example,
        // 250 characters keep 190 to 249.
        int tailStart = charSequence.length() - 60;
        if (tailStart > 0) {
            return ".....".concat(charSequence.subSequence(tailStart, charSequence.length()).toString());
        }
        return charSequence;
    }
}
