/*
 * Two-argument setter that replaces an indexed child of an XMLBeans object: kind 0 sets an entry
 * of a spreadsheet font's b array to a CTBooleanProperty, and any other kind sets a move-from
 * range end in a content-control cell.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlRangeSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRangeSetter(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Only kind 0 is special; any other value, negative included, takes the default branch,
        // and the index is unboxed, so a null index throws NullPointerException.
        switch (i) {
            case 0:
                ((CTFontImpl) xmlComplexContentImpl).setBArray(((Integer) obj).intValue(), (CTBooleanProperty) obj2);
                return;
            default:
                ((CTSdtContentCellImpl) xmlComplexContentImpl).setMoveFromRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                return;
        }
    }
}
