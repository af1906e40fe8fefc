/*
 * Adapts one of three XML bean indexed accessors to a one-argument function, chosen by a kind
 * code. Kind 0 reads a hyperlink from bidirectional run content, kind 1 inserts a new annotation
 * reference into a math run, and any other kind reads a hue entry from an scRGB color.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ElementArrayFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public ElementArrayFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTBdoContentRunImpl) this.impl).getHyperlinkArray(((Integer) obj).intValue());
            case 1:
                // Unlike the other branches, this one changes the document by adding an element at
                // the given position.
                return ((CTRImpl) this.impl).insertNewAnnotationRef((Integer) obj);
            default:
                return ((CTScRgbColorImpl) this.impl).getHueArray(((Integer) obj).intValue());
        }
    }
}
