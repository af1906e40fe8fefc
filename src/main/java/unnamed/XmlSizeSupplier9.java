/*
 * Supplies the size of one of three XMLBeans element arrays, boxed as an Integer. The selector
 * fixed at construction chooses the element type and array.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class XmlSizeSupplier9 implements Supplier {
    public final int selector;
    public final XmlComplexContentImpl target;

    /**
     * Selector 0 counts noFill entries on a CTFillStyleListImpl, and 1 counts
     * customXmlMoveToRangeStart entries on a CTOMathImpl. Any other value counts set entries on a
     * CTTimeNodeListImpl.
     */
    public XmlSizeSupplier9(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // Each get call reads the current size, so the result tracks changes made to the target
        // since the last call. A target of the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return Integer.valueOf(((CTFillStyleListImpl) this.target).sizeOfNoFillArray());
            case 1:
                return Integer.valueOf(((CTOMathImpl) this.target).sizeOfCustomXmlMoveToRangeStartArray());
            default:
                return Integer.valueOf(((CTTimeNodeListImpl) this.target).sizeOfSetArray());
        }
    }
}
