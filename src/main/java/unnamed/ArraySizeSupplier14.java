/*
 * Supplies, as a boxed Integer, the count of one repeated child element of a wrapped XML bean,
 * with kind choosing which count.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class ArraySizeSupplier14 implements Supplier {

    /**
     * 0 reads the perm-end count of a CTDirContentRunImpl; any other value reads the lumOff count
     * of a CTSystemColorImpl.
     */
    public final int kind;
    /**
     * Cast in get to the class that kind selects, so a mismatch throws ClassCastException there.
     */
    public final XmlComplexContentImpl impl;

    public ArraySizeSupplier14(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        int sizeOfPermEndArray;
        int i = this.kind;
        XmlComplexContentImpl impl = this.impl;
        switch (i) {
            case 0:
                sizeOfPermEndArray = ((CTDirContentRunImpl) impl).sizeOfPermEndArray();
                break;
            default:
                sizeOfPermEndArray = ((CTSystemColorImpl) impl).sizeOfLumOffArray();
                break;
        }
        return Integer.valueOf(sizeOfPermEndArray);
    }
}
