/*
 * Supplier whose get returns, as a boxed Integer, the count of one repeated child element of its
 * target: kind 0 counts custom XML insertion range ends in a CTBodyImpl, and any other kind counts
 * tab index elements in a CTFFDataImpl. A target of the wrong class for its kind throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

public final class XmlInsRangeEndCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsRangeEndCountSupplier(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return (((CTBodyImpl) target).sizeOfCustomXmlInsRangeEndArray());
            default:
                return (((CTFFDataImpl) target).sizeOfTabIndexArray());
        }
    }
}
