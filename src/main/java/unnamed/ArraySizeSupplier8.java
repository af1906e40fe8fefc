/*
 * Wraps one XMLBeans complex-content object and a kind number so a caller can read a child-array
 * count later through the plain Supplier interface. get casts the stored target to the type its
 * kind expects and returns the count boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

// Returns the size of one repeated child array, chosen by kind.
public final class ArraySizeSupplier8 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final Object get() {
        // Kind 1 expects a run and kind 0 a bidirectional content run; every other value, negative
        // ones included, falls to the colour branch. A target whose class does not match its kind
        // throws ClassCastException.
        switch (this.kind) {
            case 1:
                final CTRImpl run = (CTRImpl) this.target;
                return run.sizeOfEndnoteRefArray();
            case 0:
                return ((CTBdoContentRunImpl) this.target).sizeOfCustomXmlMoveToRangeEndArray();
            default:
                return ((CTScRgbColorImpl) this.target).sizeOfRedArray();
        }
    }

    /**
     * Both fields are final and set only here, so each instance stays bound to one target and one
     * kind.
     */
    public ArraySizeSupplier8(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
