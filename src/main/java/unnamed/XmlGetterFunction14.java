/*
 * Integer-indexed Function over an XMLBeans element, with kind choosing the call. Kind 0 calls
 * xgetCheckedArray at the index on a CTClientDataImpl target, and any other kind calls
 * getKernArray on a CTParaRPrOriginalImpl target. The target's class must match the kind, or the
 * cast fails.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlGetterFunction14 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlGetterFunction14(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTClientDataImpl) this.target).xgetCheckedArray(((Integer) obj).intValue());
            // Every kind other than 0 lands here, including unexpected values.
            default:
                return ((CTParaRPrOriginalImpl) this.target).getKernArray(((Integer) obj).intValue());
        }
    }
}
