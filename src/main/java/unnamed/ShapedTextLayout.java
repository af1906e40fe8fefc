/*
 * Holds text, style, brushes, shapes, alignment and segment settings. On createNode it hands
 * itself, the draw context and the child node params to a new GradientStrokeContent.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Brush;

public final class ShapedTextLayout implements ShapeFactory {
    public final String title;
    public final TextStyle style;
    public final FontSpec fontSpec;
    public final ParagraphSpec paragraphSpec;
    public final Brush startBrush;
    public final Brush endBrush;
    public final Shape shape;
    public final TextLayoutUtils.TextAlignment alignment;
    public final TextLayoutUtils.VerticalAlignment issuerId;
    public final float lineSpacing;
    public final ArrayList segments;
    public final Shape overflowShape;
    public final boolean singleLine;

    /**
     * Arguments are stored under other names: endBrush fills startBrush, startBrush fills
     * endBrush, density fills lineSpacing, includeSummary fills singleLine, believedName fills
     * style, glyphSpec fills alignment and bookmarkFamily fills issuerId.
     */
    public ShapedTextLayout(String title, TextStyle believedName, FontSpec fontSpec, ParagraphSpec paragraphSpec, Brush endBrush, Brush startBrush, Shape shape, TextLayoutUtils.TextAlignment glyphSpec, TextLayoutUtils.VerticalAlignment bookmarkFamily, float density, ArrayList segments, Shape overflowShape, boolean includeSummary) {
        this.title = title;
        this.style = believedName;
        this.fontSpec = fontSpec;
        this.paragraphSpec = paragraphSpec;
        this.startBrush = endBrush;
        this.endBrush = startBrush;
        this.shape = shape;
        this.alignment = glyphSpec;
        this.issuerId = bookmarkFamily;
        this.lineSpacing = density;
        this.segments = segments;
        this.overflowShape = overflowShape;
        this.singleLine = includeSummary;
    }

    @Override
    public final ShapeContent createNode(DrawContext context, LayoutInfo layoutInfo, NodeParams childNodeFactory) {
        // Each call makes a new content object, and all of them share this layout's final fields.
        return new GradientStrokeContent(context, childNodeFactory, this);
    }
}
