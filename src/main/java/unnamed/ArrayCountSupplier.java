package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

/**
 * Size of arrays in element context.
 */
public final class ArrayCountSupplier implements Supplier {
    /**
     * Supplier kind.
     */
    public final int kind;
    /**
     * Element context.
     */
    public final XmlComplexContentImpl source;

    /**
     * Instantiates a new ArrayCountSupplier.
     * @param source element context.
     * @param kind supplier kind.
     */
    public ArrayCountSupplier(final XmlComplexContentImpl source, final int kind) {
        // source must be the class that kind casts to, else get throws ClassCastException.
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 reads sizeOfQuadBezToArray from a CTPath2DImpl; every other kind reads
        // sizeOfMoveFromRangeEndArray from a CTSimpleFieldImpl.
        switch (kind) {
            default: {
                return ((CTSimpleFieldImpl)source).sizeOfMoveFromRangeEndArray();
            }
            case 0: {
                return ((CTPath2DImpl)source).sizeOfQuadBezToArray();
            }
        }
    }
}
