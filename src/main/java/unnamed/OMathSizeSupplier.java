/*
 * A Supplier that returns the child count of an XML element, chosen by variant. 0 casts the target
 * to CTFtnEdnImpl and counts its oMath children; any other value casts it to CTTxbxContentImpl and
 * counts its ins children.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class OMathSizeSupplier implements Supplier {
    public final int variant;
    public final XmlComplexContentImpl target;

    public OMathSizeSupplier(XmlComplexContentImpl impl, int i) {
        variant = i;
        target = impl;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        XmlComplexContentImpl target = this.target;
        int size;
        switch (variant) {
            case 0:
                size = ((CTFtnEdnImpl) target).sizeOfOMathArray();
                break;
            default:
                size = ((CTTxbxContentImpl) target).sizeOfInsArray();
                break;
        }
        // The int is autoboxed because Supplier returns Object. A target of the wrong class for
        // the variant throws ClassCastException.
        return size;
    }
}
