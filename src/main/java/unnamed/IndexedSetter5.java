/*
 * BiConsumer that sets one element of an XML-bean array by index; the kind fixed at construction
 * picks the target type and which setter is called.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTComplementTransform;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class IndexedSetter5 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedSetter5(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void accept(Object sizedArg, Object parameter) {
        // sizedArg = array index, parameter = value to set
        int index = (int) sizedArg;
        XmlComplexContentImpl target = this.target;
        // Kind 0 casts the target to an HSL color and sets a complement transform. Every other
        // kind casts to a run track change and sets a run, so a target or value of the wrong type
        // throws ClassCastException. A null index fails when it is unboxed.
        switch (this.kind) {
            case 0: ((CTHslColorImpl) target).setCompArray(index, (CTComplementTransform) parameter);
                return;
            default: ((CTRunTrackChangeImpl) target).setRArray(index, (CTR) parameter);
        }
    }
}
