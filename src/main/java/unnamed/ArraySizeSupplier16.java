/*
 * Returns, as a Supplier, the size of one repeated child-element array of a wrapped XMLBeans
 * object, chosen by kind: 0 reads getAlphaInv's count on CTBlipImpl, 1 reads the m count on
 * CTOMathArgImpl, and any other value reads the lastRenderedPageBreak count on CTRImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class ArraySizeSupplier16 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier16(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // The target must be the implementation class that matches its kind, or the cast throws
        // ClassCastException.
        int size;
        switch (this.kind) {
            default: {
                size = ((CTRImpl)((Object)this.target)).sizeOfLastRenderedPageBreakArray();
                break;
            }
            case 1: {
                size = ((CTOMathArgImpl)((Object)this.target)).sizeOfMArray();
                break;
            }
            case 0: {
                size = ((CTBlipImpl)((Object)this.target)).sizeOfAlphaInvArray();
            }
        }
        return size;
    }
}
