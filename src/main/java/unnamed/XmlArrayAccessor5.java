/*
 * Maps an Integer index to an element of an XMLBeans complex object, with kind choosing the
 * operation. Kind 0 inserts a new custom XML deletion range end into a document body at that
 * index, kind 1 reads an external reference, and any other kind reads a run-properties effect.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlArrayAccessor5 implements Function {
    public XmlArrayAccessor5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    public final int kind;
    public final XmlComplexContentImpl impl;

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // impl must be the class that matches kind, and obj must be an Integer, or the casts throw
        // ClassCastException.
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        switch (i) {
            case 0:
                // Unlike the other kinds, this one changes the document, adding one element on
                // each call.
                return ((CTBodyImpl) xmlComplexContentImpl).insertNewCustomXmlDelRangeEnd(((Integer) obj).intValue());
            case 1:
                return ((CTExternalReferencesImpl) xmlComplexContentImpl).getExternalReferenceArray(((Integer) obj).intValue());
            default:
                return ((CTRPrImpl) xmlComplexContentImpl).getEffectArray(((Integer) obj).intValue());
        }
    }
}
