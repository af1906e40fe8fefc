/*
 * Picks the text direction at an offset: empty text, and offsets whose neighbours lie on other
 * lines, take the paragraph direction, while all others take the run direction.
 */
package unnamed;

public class TextBoundaryUtil {

    // Offsets that share a line with a neighbouring offset use the run direction.
    public static final TextDirection findBoundary(TextLayout text, int position) {
        LayoutInput layoutInput = text.layoutInput;
        ParagraphLayout multiParagraphIntrinsics = text.paragraphs;
        if (layoutInput.text.value.length() == 0) {
            return text.getParagraphDirection(position);
        }
        int offsetBoundary = multiParagraphIntrinsics.getLineForOffset(position);
        if (position != 0 && offsetBoundary == multiParagraphIntrinsics.getLineForOffset(position - 1)) {
            return text.getRunDirection(position);
        }
        // The end offset skips this check, since position + 1 lies past the text.
        if (position != layoutInput.text.value.length() && offsetBoundary == multiParagraphIntrinsics.getLineForOffset(position + 1)) {
            return text.getRunDirection(position);
        }
        return text.getParagraphDirection(position);
    }
}
