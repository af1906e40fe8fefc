/*
 * A Function that dispatches on kind to one of six XmlBeans operations on target. Kinds 0 to 3
 * insert a new child at an Integer index on different element types, and 4 reads a
 * comment-range-end entry by index. Any other kind passes target and a DOM node to DomImpl.f0 and
 * returns its result.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlInsertFunction21 implements Function {
    /**
     * Must match target's runtime type for the chosen branch; a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public XmlInsertFunction21(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((CTBdoContentRunImpl) target).insertNewSdt((Integer) value);
            case 1:
                return ((CTOMathArgImpl) target).insertNewCustomXmlDelRangeEnd((Integer) value);
            case 2:
                return ((CTRImpl) target).insertNewYearLong((Integer) value);
            case 3:
                return ((CTSchemeColorImpl) target).insertNewRedMod((Integer) value);
            case 4:
                return ((CTTblImpl) target).getCommentRangeEndArray(((Integer) value).intValue());
            default:
                // Here value must be a DomImpl.Dom, not an Integer, and target a SOAPElement.
                return DomImpl.f0((SOAPElement) target, (DomImpl.Dom) value);
        }
    }
}
