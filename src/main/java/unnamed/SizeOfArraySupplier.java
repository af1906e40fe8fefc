/*
 * Supplier that reports how many of one repeated element an XMLBeans object holds, chosen by kind:
 * 0 counts data validations, 1 counts satOff entries and any other value counts sat entries.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

public final class SizeOfArraySupplier implements Supplier {
    // Selects which element's array size is reported
    public final int kind;
    /**
     * The concrete type of target must match kind (CTDataValidationsImpl for 0, CTSRgbColorImpl
     * for 1, CTSystemColorImpl otherwise), or get throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public SizeOfArraySupplier(XmlComplexContentImpl target, int i) {
        kind = i;
        this.target = target;
    }

    @Override
    public final Object get() {
        int value;
        switch (kind) {
            case 0:
                value = ((CTDataValidationsImpl) this.target).sizeOfDataValidationArray();
                break;
            case 1:
                value = ((CTSRgbColorImpl) this.target).sizeOfSatOffArray();
                break;
            default:
                value = ((CTSystemColorImpl) this.target).sizeOfSatArray();
                break;
        }
        // The int count is autoboxed to an Integer.
        return value;
    }
}
