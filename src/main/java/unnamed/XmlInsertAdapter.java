/*
 * Function over an Object target with five kinds. Kinds 0 to 2 insert a new comment range start,
 * no-break hyphen or alpha mod at the given index, and kind 3 reads a custom XML move-to range
 * start from a CTTblImpl. Any other kind hands the argument to DomImpl.V with the target as a
 * SOAPHeader.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPHeader;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlInsertAdapter implements Function{
    public final int kind;
    public final Object target;

    public XmlInsertAdapter(Object instance, int i) {
        this.kind = i;
        this.target = instance;
    }

    @Override
    public final Object apply(Object elementIndex) {
        // For kinds 0 to 3, the target must match that kind's type, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTBdoContentRunImpl) this.target).insertNewCommentRangeStart(((Integer) elementIndex).intValue());
            case 1:
                return ((CTRImpl) this.target).insertNewNoBreakHyphen(((Integer) elementIndex).intValue());
            case 2:
                return ((CTSchemeColorImpl) this.target).insertNewAlphaMod(((Integer) elementIndex).intValue());
            case 3:
                return ((CTTblImpl) this.target).getCustomXmlMoveToRangeStartArray(((Integer) elementIndex).intValue());
            default:
                // Unlike the other kinds, the argument here must be a DomImpl.Dom rather than an
                // Integer index.
                return DomImpl.V((SOAPHeader) this.target, (DomImpl.Dom) elementIndex);
        }
    }
}
