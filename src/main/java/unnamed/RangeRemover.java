/*
 * Index consumer that deletes one child element from an XMLBeans object, chosen by type. Type 0
 * removes a custom XML insert range start from a Word comment. Type 1 removes a move-from range
 * start from a Word hyperlink. Any other type removes a pivot cache from a spreadsheet pivot cache
 * list. The target must be the class its type expects, or the cast fails.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class RangeRemover implements Consumer {
    public final int type;
    public final XmlComplexContentImpl target;

    public RangeRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.type = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((CTCommentImpl) this.target).removeCustomXmlInsRangeStart(((Integer) obj).intValue());
                return;
            case 1:
                ((CTHyperlinkImpl) this.target).removeMoveFromRangeStart(((Integer) obj).intValue());
                return;
            // Every type except 0 and 1 ends here.
            default:
                ((CTPivotCachesImpl) this.target).removePivotCache(((Integer) obj).intValue());
                return;
        }
    }
}
