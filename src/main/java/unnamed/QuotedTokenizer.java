/*
 * Splits a string on a delimiter, one token per nextToken call, keeping any delimiter that sits
 * inside double quotes or follows a backslash; quotes and backslashes stay in the token, e.g.
 * a,"b,c",d with ',' gives a, "b,c" and d.
 */
package unnamed;

public final class QuotedTokenizer {
    public final StringBuffer buffer;
    public final String input;
    public final char delimiter;
    public int position;

    public QuotedTokenizer(String input, char delimiter) {
        this.buffer = new StringBuffer();
        this.input = input;
        this.position = -1;
        this.delimiter = delimiter;
    }

    public final String nextToken() {
        // position rests on the delimiter that ended the last token, or on the length after the
        // final token; so "a," yields a, then an empty token, then null, and empty input yields
        // one empty token.
        if (position == input.length()) {
            return null;
        }

        int position = this.position + 1;
        StringBuffer tokenBuilder = this.buffer;
        tokenBuilder.setLength(0);

        boolean quotedString = false;
        boolean hasEscapedChar = false;

        while (position != input.length()) {
            char currentChar = input.charAt(position);

            if (currentChar == '"') {
                if (!hasEscapedChar) {
                    quotedString = !quotedString;
                }
            } else if (!quotedString && !hasEscapedChar) {
                if (currentChar == '\\') {
                    hasEscapedChar = true;
                    tokenBuilder.append(currentChar);
                    position++;
                    continue;
                } else if (currentChar == delimiter) {
                    break;
                }
            }

            tokenBuilder.append(currentChar);
            hasEscapedChar = false;
            position++;
        }

        this.position = position;
        return tokenBuilder.toString();
    }
}
