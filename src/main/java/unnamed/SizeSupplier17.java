/*
 * Supplier that returns a boxed element count from an XML bean chosen by kind. Kind 0 gives the
 * bookmark-end count of a CTRunTrackChangeImpl, and any other value the perm-start count of a
 * CTSmartTagRunImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class SizeSupplier17 implements Supplier {
    /**
     * target must be of the class matching kind, or the cast in get throws ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier17(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A fresh count is read on every call, so it follows later changes to the bean.
                return Integer.valueOf(((CTRunTrackChangeImpl) this.target).sizeOfBookmarkEndArray());
            default:
                return Integer.valueOf(((CTSmartTagRunImpl) this.target).sizeOfPermStartArray());
        }
    }
}
