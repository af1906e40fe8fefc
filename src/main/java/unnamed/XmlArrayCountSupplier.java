/*
 * Supplier that returns the size of one repeated XML child array, picked by kind: 0 reads a
 * comment's moveFromRangeEnd elements, 1 an HSL color's redOff elements, and any other kind a
 * simple field's customXml elements.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlArrayCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayCountSupplier(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // target must be the impl type matching kind, or the cast throws ClassCastException; the
        // count comes back boxed as an Integer.
        switch (this.kind) {
            default: {
                return ((CTSimpleFieldImpl)this.target).sizeOfCustomXmlArray();
            }
            case 1: {
                return ((CTHslColorImpl)this.target).sizeOfRedOffArray();
            }
            case 0: {
                return ((CTCommentImpl)this.target).sizeOfMoveFromRangeEndArray();
            }
        }
    }
}
