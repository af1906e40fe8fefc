/*
 * Reports the current length of one repeated child list of a wrapped XmlBeans bean, read anew on
 * each get and boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

// Supplies an array size; the case picks which bean and array.
public final class ArraySizeSupplier7 implements Supplier {
    public final int attached;

    public final XmlComplexContentImpl target;

    public ArraySizeSupplier7(XmlComplexContentImpl target, int attached) {
        this.attached = attached;
        this.target = target;
    }

    @Override
    public Object get() {
        int size;
        // Only 0 is special: every other value takes the default branch, so target must then be a
        // CTTxbxContentImpl or the cast throws ClassCastException.
        switch (this.attached) {
            case 0:
                size = ((CTFtnEdnImpl) this.target).sizeOfCommentRangeEndArray();
                break;
            default:
                size = ((CTTxbxContentImpl) this.target).sizeOfPermEndArray();
                break;
        }
        return Integer.valueOf(size);
    }
}
