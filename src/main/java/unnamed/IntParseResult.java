package unnamed;

// Result of parsing a decimal integer from a region of a string:
// the parsed value and the index just past the last digit read.

public final class IntParseResult {

    public final long value;
    public final int endIndex;

    public IntParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * Reads digits from startIndex up to endIndex (exclusive) and stops at the first non-digit.
     * For example, "42x" from 0 gives value 42 and endIndex 2.
     */
    public static IntParseResult parseDecimal(int startIndex, int endIndex, String source) {
        long parsedValue = 0;
        if (startIndex < endIndex) {
            int currentIndex = startIndex;
            do {
                char digit = source.charAt(currentIndex);
                if (digit >= '0' && digit <= '9') {
                    parsedValue = (parsedValue * 10) + (digit - '0');
                    // Checked after every digit, so the long never overflows. Values above
                    // Integer.MAX_VALUE, or reading no digit at all, give null.
                    if (parsedValue > 2147483647L) {
                        return null; // Overflow
                    }
                    currentIndex++;
                } else {
                    break;
                }
            } while (currentIndex < endIndex);

            if (currentIndex != startIndex) {
                return new IntParseResult(parsedValue, currentIndex);
            }
        }
        return null;
    }
}
