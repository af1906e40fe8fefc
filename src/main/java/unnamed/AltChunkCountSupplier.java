/*
 * Counts child elements of a wrapped XmlBeans element and returns the count boxed as an Integer.
 * The kind fixed at construction picks both the concrete type the target is cast to and the array
 * that is counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class AltChunkCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public AltChunkCountSupplier(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 expects a CTFtnEdnImpl target; every other kind expects a CTTxbxContentImpl, and
        // a mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                return ((CTFtnEdnImpl) target).sizeOfAltChunkArray();
            default:
                return ((CTTxbxContentImpl) target).sizeOfSdtArray();
        }
    }
}
