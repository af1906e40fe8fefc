/*
 * BiConsumer that replaces the element at an Integer index in one of two XML bean arrays with its
 * second argument. The kind given at construction chooses the array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTTwoCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

public final class XmlArraySetter12 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetter12(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object i, Object value) {
        int i2 = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i2) {
            // Kind 0 sets a two-cell anchor in a drawing; every other kind sets a custom XML
            // deletion range start in a math argument. The value is cast to the element type, so a
            // mismatched value throws ClassCastException before anything is set.
            case 0:
                ((CTDrawingImpl) xmlComplexContentImpl).setTwoCellAnchorArray(((Integer) i).intValue(), (CTTwoCellAnchor) value);
                return;
            default:
                ((CTOMathArgImpl) xmlComplexContentImpl).setCustomXmlDelRangeStartArray(((Integer) i).intValue(), (CTTrackChange) value);
                return;
        }
    }
}
