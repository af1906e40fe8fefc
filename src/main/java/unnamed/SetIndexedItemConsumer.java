/*
 * BiConsumer that replaces the element at an index in one of three XmlBeans OOXML containers,
 * chosen by mode. Mode 0 sets a moveToRangeStart bookmark in a math argument, mode 1 a picture in
 * a run, and any other mode a table cell in a table row. The first argument is the Integer index,
 * the second the replacement element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPicture;

public final class SetIndexedItemConsumer implements BiConsumer {
    public final int mode;
    public final XmlComplexContentImpl list;

    public SetIndexedItemConsumer(XmlComplexContentImpl impl, int mode) {
        this.mode = mode;
        this.list = impl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Unboxing happens before the switch, so a null index throws before any container is
        // touched.
        int idx = ((Integer) obj).intValue();
        switch (this.mode) {
            case 0:
                ((CTOMathArgImpl) this.list).setMoveToRangeStartArray(idx, (CTMoveBookmark) obj2);
                break;
            case 1:
                ((CTRImpl) this.list).setPictArray(idx, (CTPicture) obj2);
                break;
            default:
                ((CTTableRowImpl) this.list).setTcArray(idx, (CTTableCell) obj2);
                break;
        }
    }
}
