/*
 * Supplies the current element count of one repeated child array on an XMLBeans complex-content
 * object, with kind choosing which element type and array to count. Each get call reads the size
 * afresh and boxes it as an Integer, so the value reflects the array at call time.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ArraySizeSupplier5 implements Supplier {
    public final XmlComplexContentImpl target;
    /**
     * Kind 0 counts moveToRangeStart elements on a BDO content run, and any other value counts sat
     * elements on a scheme color. The target must match the kind, or the cast in get fails.
     */
    public final int kind;

    public ArraySizeSupplier5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfSatArray;
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                sizeOfSatArray = ((CTBdoContentRunImpl) xmlComplexContentImpl).sizeOfMoveToRangeStartArray();
                break;
            default:
                sizeOfSatArray = ((CTSchemeColorImpl) xmlComplexContentImpl).sizeOfSatArray();
                break;
        }
        return Integer.valueOf(sizeOfSatArray);
    }
}
