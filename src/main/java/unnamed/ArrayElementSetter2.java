/*
 * Writes an element into an indexed array slot of one of three XML bean types. The constructor's
 * int picks which one: variant 0 sets a moveTo entry on a body, variant 1 a bookmarkEnd on a
 * content cell, and any other value a field on a text paragraph. The first argument is the Integer
 * index and the second is the element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextField;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class ArrayElementSetter2 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl xmlci;

    public ArrayElementSetter2(XmlComplexContentImpl xml, int i) {
        this.variant = i;
        this.xmlci = xml;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.variant;
        XmlComplexContentImpl xml = this.xmlci;
        switch (i) {
            case 0:
                ((CTBodyImpl) xml).setMoveToArray(((Integer) obj).intValue(), (CTRunTrackChange) obj2);
                return;
            case 1:
                ((CTSdtContentCellImpl) xml).setBookmarkEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                return;
            default:
                ((CTTextParagraphImpl) xml).setFldArray(((Integer) obj).intValue(), (CTTextField) obj2);
                return;
        }
    }
}
