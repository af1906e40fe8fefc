/*
 * Function that takes an Integer and works on an indexed child of an XMLBeans object, with kind
 * selecting the element type. Kind 0 returns the CF entry at that index from client data, and kind
 * 1 returns the permEnd entry from a header or footer. Any other kind inserts a new totalDigits
 * element into a schema restriction.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class XmlIndexedFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlIndexedFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).xgetCFArray(((Integer) obj).intValue());
            case 1:
                return ((CTHdrFtrImpl) xmlComplexContentImpl).getPermEndArray(((Integer) obj).intValue());
            default:
                // Unlike the other cases, this one changes the target, and the Integer is passed
                // boxed rather than unboxed to an int.
                return ((RestrictionDocumentImpl.RestrictionImpl) xmlComplexContentImpl).insertNewTotalDigits((Integer) obj);
        }
    }
}
