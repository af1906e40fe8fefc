/*
 * BiConsumer that writes one element of an XML array on its target, with the first argument
 * unboxed as the index. Kind 0 calls setAuthorArray on a CTAuthorsImpl with a String value, and
 * any other kind calls setBlueModArray on a CTSystemColorImpl with a CTPercentage. A null index
 * fails when it is unboxed.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class ArraySetter2 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySetter2(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                ((CTSystemColorImpl)this.target).setBlueModArray((int)o, (CTPercentage)o2);
                break;
            }
            case 0: {
                ((CTAuthorsImpl)this.target).setAuthorArray((int)o, (String)o2);
                break;
            }
        }
    }
}
