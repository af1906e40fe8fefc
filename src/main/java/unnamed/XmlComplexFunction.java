/*
 * Applies one of five element operations to a wrapped XmlBeans element at an Integer index and
 * returns the resulting element. Kinds 0, 1 and 3 insert a new child at that index, so they change
 * the document. Kind 2 and any other kind only read an existing array entry.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlComplexFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlComplexFunction(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Each kind implies a target type. 0 needs CTBdoContentRunImpl, 1 CTOMathArgImpl, 2
        // CTRImpl, 3 CTSchemeColorImpl and any other CTTblImpl. A mismatched target throws
        // ClassCastException, and a null index throws NullPointerException on unboxing.
        switch (kind) {
            case 0:
                return ((CTBdoContentRunImpl) target).insertNewCustomXmlMoveToRangeStart((Integer) index);
            case 1:
                return ((CTOMathArgImpl) target).insertNewSdt((Integer) index);
            case 2:
                return ((CTRImpl) target).getPtabArray((Integer) index);
            case 3:
                return ((CTSchemeColorImpl) target).insertNewBlueMod((Integer) index);
            default:
                return ((CTTblImpl) target).getMoveToRangeStartArray((Integer) index);
        }
    }
}
