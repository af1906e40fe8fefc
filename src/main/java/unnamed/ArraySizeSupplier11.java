package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

/**
 * Supplies the size of an element array of the XML bean; {@code kind} selects
 * which bean type and which array is meant.
 */
public final class ArraySizeSupplier11 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier11(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The count comes back boxed as an Integer. Kind 2 and every value above it read a
        // CTShapeImpl, so target must match the kind.
        switch (kind) {
            case 0: return ((CTGroupImpl) target).sizeOfShapeArray();
            case 1: return ((CTParaRPrImpl) target).sizeOfHighlightArray();
            default: return ((CTShapeImpl) target).sizeOfBordertopArray();
        }
    }
}
