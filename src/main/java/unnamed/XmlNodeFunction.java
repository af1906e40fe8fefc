/*
 * Function that selects its action by kind. Kind 0 inserts a new alt chunk into the footnote or
 * endnote target at the Integer position. Kind 1 returns the item at that index from the highlight
 * array. Any other kind inserts a new structured-document tag into a text box content target. A
 * target of the wrong type throws ClassCastException when apply is called.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlNodeFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlNodeFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Any kind other than 0 or 1 falls through to the insertNewSdt branch.
        switch (i) {
            case 0:
                return ((CTFtnEdnImpl) xmlComplexContentImpl).insertNewAltChunk((Integer) obj);
            case 1:
                return ((CTRPrOriginalImpl) xmlComplexContentImpl).getHighlightArray(((Integer) obj).intValue());
            default:
                return ((CTTxbxContentImpl) xmlComplexContentImpl).insertNewSdt((Integer) obj);
        }
    }
}
