/*
 * Supplier that reports the size of one child array of an XMLBeans element, chosen by kind. For 0
 * it reads the gamma array of an HSL color; otherwise it reads the move-to-range-start array of a
 * run track change.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class SizeSupplier18 implements Supplier
{
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * target's runtime type must match kind, or get throws ClassCastException.
     */
    public SizeSupplier18(XmlComplexContentImpl target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get()
    {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        return switch (kind) {
            case 0 -> ((CTHslColorImpl) target).sizeOfGammaArray();
            default -> ((CTRunTrackChangeImpl) target).sizeOfMoveToRangeStartArray();
        };
    }
}
