package unnamed;

/**
 * Returns parts of the text around the current selection.
 * subSequence takes [start, endExclusive).
 */
public final class TextRangesKt {
    public static final TextInputState getText(AskUiState state) {
        TextInputState text = state.text;
        // Start and end of the selection are both packed into this long and unpacked through
        // TextRange.
        long selection = state.selection;
        return text.subSequence(TextRange.getMin(selection), TextRange.getMax(selection));
    }

    public static final TextInputState textAfter(AskUiState state, int n) {
        TextInputState text = state.text;
        TextInputState fullText = state.text;
        long selection = state.selection;

        int start = TextRange.getMax(selection);

        int selectionEnd = TextRange.getMax(selection);
        int end = selectionEnd + n;
        // On integer overflow, run to the end of the text
        if (((n ^ end) & (selectionEnd ^ end)) < 0) {
            end = fullText.text.length();
        }

        // The end is capped at the text length, so a large n stops at the end of the text.
        return text.subSequence(start, Math.min(end, fullText.text.length()));
    }

    public static final TextInputState textBefore(AskUiState state, int n) {
        TextInputState text = state.text;
        long selection = state.selection;

        int selectionStart = TextRange.getMin(selection);
        int start = selectionStart - n;
        // On integer overflow, start at the beginning of the text
        if (((selectionStart ^ start) & (n ^ selectionStart)) < 0) {
            start = 0;
        }

        // The start is clamped at 0: a selection starting at 3 with n 10 yields the range [0, 3).
        return text.subSequence(Math.max(0, start), TextRange.getMin(selection));
    }
}
