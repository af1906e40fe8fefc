/*
 * Supplier that reports the length of one repeated child array of an XMLBeans element as a boxed
 * Integer, picked by kind. Kind 0 counts move-from entries in directional content runs, and kind 1
 * counts line styles in a line style list. Any other kind counts alpha entries in a system colour.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class IndexedSizeSupplier2 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl receiver;

    /**
     * The receiver's class must match kind, or the cast in get fails with ClassCastException.
     */
    public IndexedSizeSupplier2(XmlComplexContentImpl receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTDirContentRunImpl) this.receiver).sizeOfMoveFromArray());
            case 1:
                return Integer.valueOf(((CTLineStyleListImpl) this.receiver).sizeOfLnArray());
            default:
                return Integer.valueOf(((CTSystemColorImpl) this.receiver).sizeOfAlphaArray());
        }
    }
}
