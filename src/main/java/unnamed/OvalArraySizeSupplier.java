/*
 * Boxes the count of one repeated child array of the wrapped XML bean. Kind 0 reads image data
 * elements of a VML oval, and any other kind reads OMath elements of an original run-properties
 * bean.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class OvalArraySizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public OvalArraySizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            return Integer.valueOf(((CTOvalImpl) this.element).sizeOfImagedataArray());
        }
        // A non-zero kind paired with an element of another type throws ClassCastException on each
        // get.
        return Integer.valueOf(((CTRPrOriginalImpl) this.element).sizeOfOMathArray());
    }
}
