package unnamed;

/**
 * Splits its input at the delimiter where the delimiter is not inside double quotes and not
 * preceded by a backslash. Quotes and backslashes are kept in the returned tokens.
 */
public final class CsvTokenizer {
    public final String input;
    public int position;

    public final char delimiter;

    public final StringBuffer token = new StringBuffer();

    /**
     * Position -1 means nothing has been read yet, so the first token starts at index 0.
     */
    public CsvTokenizer(String input, char delimiter) {
        this.input = input;
        this.position = -1;
        this.delimiter = delimiter;
    }

    /**
     * @return the next token in the input, or null once the input is exhausted
     */
    public final String nextToken() {
        // Example with ',': a,"b,c",d\,e yields a, "b,c" and d\,e, then null. An empty input
        // yields one empty token, and a trailing delimiter yields a final empty token.
        if (position == input.length()) {
            return null;
        }

        int auxiliaryPosition = position + 1;
        token.setLength(0);
        boolean skip = false;
        boolean inQuotes = false;

        while (auxiliaryPosition != input.length()) {
            char symbol = input.charAt(auxiliaryPosition);
            if (symbol == '\"') {
                if (!skip) {
                    inQuotes = !inQuotes;
                }
                token.append(symbol);

            } else if (!skip && !inQuotes) {
                // The backslash escapes only outside quotes. The next character is then kept
                // literally, including a quote or the delimiter.
                if (symbol == '\\') {
                    token.append(symbol);
                    skip = true;
                    ++auxiliaryPosition;
                    continue;
                }

                if (symbol == delimiter) break;
                token.append(symbol);

            } else {
                token.append(symbol);
            }

            skip = false;
            ++auxiliaryPosition;
        }

        position = auxiliaryPosition;

        return token.toString();
    }
}
