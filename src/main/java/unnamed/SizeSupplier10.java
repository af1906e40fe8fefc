/*
 * Supplier that reports an element count chosen by variant. Variant 0 gives the size of the held
 * CTClientDataImpl's colHidden array, and any other variant gives the size of the held
 * ConnectsTypeImpl's connect array, boxed as an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class SizeSupplier10 implements Supplier {
    public final int variant;
    public final XmlComplexContentImpl impl;

    public SizeSupplier10(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {

        switch (this.variant) {
            case 0:
                return ((CTClientDataImpl) this.impl).sizeOfColHiddenArray();
            default:
                return ((ConnectsTypeImpl) this.impl).sizeOfConnectArray();
        }
    }
}
