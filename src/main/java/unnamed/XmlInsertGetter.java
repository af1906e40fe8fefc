/*
 * Function from an Integer index to an XML child of the stored target, chosen by kind. Kind 0
 * inserts a new Cancel into client data. Kind 1 reads the ins element at that index of a header or
 * footer. Any other kind inserts a new MaxExclusive into a restriction. Only kind 1 leaves the
 * target unchanged.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class XmlInsertGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertGetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Inserting at index i puts the new child at position i and moves existing children from i
        // onward one place later. The target's class must match the kind, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewCancel(((Integer) obj).intValue());
            case 1:
                return ((CTHdrFtrImpl) xmlComplexContentImpl).getInsArray(((Integer) obj).intValue());
            default:
                return ((RestrictionDocumentImpl.RestrictionImpl) xmlComplexContentImpl).insertNewMaxExclusive(((Integer) obj).intValue());
        }
    }
}
