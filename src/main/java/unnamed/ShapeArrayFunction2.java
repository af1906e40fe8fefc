/*
 * Adapts one of two indexed VML array getters to a one-argument function, chosen by a kind code.
 * Kind 0 reads a DDE entry from Excel client data, and any other kind reads a signature line from
 * a shape; the argument must be an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class ShapeArrayFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public ShapeArrayFunction2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTClientDataImpl) this.impl).getDDEArray(((Integer) obj).intValue());
            default:
                return ((CTShapeImpl) this.impl).getSignaturelineArray(((Integer) obj).intValue());
        }
    }
}
