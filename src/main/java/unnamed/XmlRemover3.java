/*
 * Removes one child from an XML bean at the index given to accept, with kind choosing the element:
 * 0 a bookmark end in a math object, 1 a vertical alignment in run properties, any other kind a
 * move-from-range-end in a table cell.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlRemover3 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemover3(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object p1) {
        // The target must be of the class that kind implies and p1 must be an Integer, or the cast
        // fails.
        switch (this.kind) {
            case 0:
                ((CTOMathImpl) this.target).removeBookmarkEnd(((Integer) p1));
                return;
            case 1:
                ((CTRPrImpl) this.target).removeVertAlign(((Integer) p1).intValue());
                return;
            default:
                ((CTTcImpl) this.target).removeMoveFromRangeEnd(((Integer) p1));
                return;
        }
    }
}
