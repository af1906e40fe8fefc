/*
 * Reads one indexed child element from a wrapped XmlBeans element. The index argument is unboxed
 * from Integer, so null throws NullPointerException. The kind set at construction decides which
 * type the target is cast to and which array is read.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class XmlClientDataFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlClientDataFunction(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 expects a CTClientDataImpl; every other kind expects a RestrictionImpl, and a
        // mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                return ((CTClientDataImpl) target).getDismissArray((Integer) index);
            default:
                return ((RestrictionDocumentImpl.RestrictionImpl) target).getMaxLengthArray((Integer) index);
        }
    }
}
