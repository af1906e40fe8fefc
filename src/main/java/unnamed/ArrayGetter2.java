/*
 * Adapts indexed array-element getters on two XML bean types to a Function that takes an Integer
 * index. Kind chooses which owner type and which getter are used.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class ArrayGetter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl owner;

    public ArrayGetter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.owner;
        // Kind 0 casts the owner to the math argument type, and any other kind casts it to the
        // table row type. An owner of the wrong type throws ClassCastException, and a null index
        // fails on unboxing.
        switch (i) {
            case 0:
                return ((CTOMathArgImpl) xmlComplexContentImpl).getMoveToRangeStartArray(((Integer) obj).intValue());
            default:
                return ((CTTableRowImpl) xmlComplexContentImpl).getTcArray(((Integer) obj).intValue());
        }
    }
}
