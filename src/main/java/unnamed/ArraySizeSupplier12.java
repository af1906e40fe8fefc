/*
 * Reports the length of one array on an XML bean, boxed as an Integer, with kind choosing the bean
 * type and its size method. Kind and target are fixed at construction, so each instance always
 * measures the same array of the same bean.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class ArraySizeSupplier12 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier12(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int methodResult;
        int supplierKind = this.kind;
        // Kind 0 counts checked entries of a CTClientDataImpl, kind 1 counts callouts of a
        // CTGroupImpl, and any other value counts move-from range ends of a CTSdtContentRunImpl.
        // The target must match, or the cast throws.
        switch (supplierKind) {
            case 0:
                methodResult = ((CTClientDataImpl) this.target).sizeOfCheckedArray();
                break;
            case 1:
                methodResult = ((CTGroupImpl) this.target).sizeOfCalloutArray();
                break;
            default:
                methodResult = ((CTSdtContentRunImpl) this.target).sizeOfMoveFromRangeEndArray();
                break;
        }
        return Integer.valueOf(methodResult);
    }
}
