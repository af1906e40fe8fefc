/*
 * Supplies the current size of one repeated element of an OOXML bean as a boxed Integer, with the
 * kind chosen at construction selecting which bean and which array.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class SizeOfSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public SizeOfSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // Kind 0 counts alpha entries of a CTHslColorImpl, 1 counts OMathPara entries of a
        // CTRunTrackChangeImpl, and any other value counts comment range ends of a
        // CTSimpleFieldImpl. The element must be of the matching class or the cast fails.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTHslColorImpl) this.element).sizeOfAlphaArray());
            case 1:
                return Integer.valueOf(((CTRunTrackChangeImpl) this.element).sizeOfOMathParaArray());
            default:
                return Integer.valueOf(((CTSimpleFieldImpl) this.element).sizeOfCommentRangeEndArray());
        }
    }
}
