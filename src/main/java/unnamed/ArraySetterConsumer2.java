/*
 * Wraps one of two XmlBeans array setters as a BiConsumer that takes an Integer index and a value,
 * with kind choosing the setter at construction.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;

public final class ArraySetterConsumer2 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySetterConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Kind 0 stores a CTMarkupRange into the move-to range-end array of a CTBodyImpl, and any
        // other kind stores a CTDecimalNumber into the label array of a CTFFDataImpl. The target
        // and the value must have the types kind expects, or the casts throw.
        switch (this.kind) {
            case 0:
                ((CTBodyImpl) this.target).setMoveToRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                break;
            default:
                ((CTFFDataImpl) this.target).setLabelArray(((Integer) obj).intValue(), (CTDecimalNumber) obj2);
                break;
        }
    }
}
