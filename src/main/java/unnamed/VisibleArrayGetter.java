/*
 * Indexed getter over one of three XMLBeans complex types, chosen by kind when the getter is
 * built. Kind 0 reads an element of a client-data visible array, kind 1 calls getBdrArray on a
 * paragraph run-properties type, and any other kind reads a restriction max-inclusive array. The
 * function is applied with a boxed Integer index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class VisibleArrayGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public VisibleArrayGetter(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must be the type that matches kind; for example, kind 1 with a client-data
        // target throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTClientDataImpl) this.target).xgetVisibleArray(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrOriginalImpl) this.target).getBdrArray(((Integer) obj).intValue());
            default:
                return ((RestrictionDocumentImpl.RestrictionImpl) this.target).getMaxInclusiveArray(((Integer) obj).intValue());
        }
    }
}
