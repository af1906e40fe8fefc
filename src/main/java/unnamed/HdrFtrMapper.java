/*
 * Maps an integer index to an XML element of target, with kind choosing the operation. Kind 0
 * inserts a new move-to element in a header or footer, and any other kind reads a stroke from a
 * shape type.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class HdrFtrMapper implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public HdrFtrMapper(XmlComplexContentImpl complexContentImpl, int kind) {
        this.kind = kind;
        this.target = complexContentImpl;
    }

    @Override
    public final Object apply(Object value) {
        // target must have the class that kind expects, or the cast throws ClassCastException; a
        // null value fails when it is unboxed.
        return switch (this.kind) {
            case 0 -> ((CTHdrFtrImpl) this.target).insertNewMoveTo((Integer) value);
            default -> ((CTShapetypeImpl) this.target).getStrokeArray(((Integer) value).intValue());
        };
    }
}
