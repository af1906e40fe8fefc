/*
 * Supplies, on each get call, the size of one repeated child list of a wrapped XML bean, with the
 * kind code set at construction choosing the bean type and list.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class EffectCountSupplier implements Supplier {
    public final XmlComplexContentImpl source;
    public final int kind;

    public EffectCountSupplier(XmlComplexContentImpl source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object get() {
        Object value;
        switch (kind) {
            case 0:
                value = Integer.valueOf(((CTEffectContainerImpl) source).sizeOfClrChangeArray());
                break;
            // Every kind except 0 lands here, so a source of another type throws
            // ClassCastException on get.
            default:
                value = Integer.valueOf(((CTRImpl) source).sizeOfLastRenderedPageBreakArray());
                break;
        }

        return value;
    }
}
