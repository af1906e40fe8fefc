/*
 * Function applied to one paragraph range. It converts the stored global start and end offsets to
 * that paragraph's local indices and asks the paragraph layout for the selection path between
 * them. The path is shifted down by the layout's top padding and by the paragraph's top, then
 * added to the target path.
 */
package unnamed;

import android.graphics.Path;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionPathDrawer implements Function1 {
    public final AnimationTarget textLayout;
    public final int start;
    public final int end;

    public TextSelectionPathDrawer(AnimationTarget textLayout, int start, int end) {
        this.textLayout = textLayout;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj) {
        ParagraphRange drawScope = (ParagraphRange) obj;
        LayoutParagraph rootPath = drawScope.paragraph;
        int translatedStart = drawScope.toLocalIndex(this.start);
        int translatedEnd = drawScope.toLocalIndex(this.end);
        CharSequence charSequence = rootPath.text;
        // A valid local range satisfies 0 <= start <= end <= text length; anything else goes to
        // IndexChecks.fail with a message naming both indices and the length.
        if (translatedStart < 0 || translatedStart > translatedEnd || translatedEnd > charSequence.length()) {
            IndexChecks.fail(SummaryFormatter.rangeMessage(translatedStart, translatedEnd, "start(", ") or end(", ") is out of range [0..").append(charSequence.length())
                    .append("], or start > end!").toString());
        }
        Path path = new Path();
        TextLayoutWrapper rootLayout = rootPath.layoutResult;
        rootLayout.layout.getSelectionPath(translatedStart, translatedEnd, path);
        int translation = rootLayout.topPadding;
        // The offset is skipped when the padding is zero or the path is empty, since moving either
        // would change nothing.
        if (translation != 0 && !path.isEmpty()) {
            path.offset(0.0f, (float) translation);
        }
        AnimationTarget selection = new AnimationTarget(path);
        // The paragraph's top becomes the y part of the translation and x stays 0; for example, a
        // top of 40.5 moves every point of the path 40.5 down.
        float ascent = drawScope.top;
        // Packs (0, ascent) as two raw float bits into one long
        long offset = (Float.floatToRawIntBits(ascent) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(0.0f) << 32);
        selection.translate(offset);
        // Added with a zero offset because the translation is already applied to the path.
        this.textLayout.addPath(selection, 0L);
        return Unit.INSTANCE;
    }
}
