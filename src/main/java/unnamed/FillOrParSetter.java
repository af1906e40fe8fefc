/*
 * Adapts indexed array-element setters on two XML bean types to a BiConsumer of an index and a
 * value. Kind chooses both the owner type and which setter runs.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeNodeParallel;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class FillOrParSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl owner;

    public FillOrParSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.owner;
        // Kind 0 writes a gradient fill at the given index of a fill style list, and any other
        // kind writes a parallel time node into a time node list. A wrong owner or value type
        // throws ClassCastException, and a null index fails on unboxing.
        switch (i) {
            case 0:
                ((CTFillStyleListImpl) xmlComplexContentImpl).setGradFillArray(((Integer) obj).intValue(), (CTGradientFillProperties) obj2);
                return;
            default:
                ((CTTimeNodeListImpl) xmlComplexContentImpl).setParArray(((Integer) obj).intValue(), (CTTLTimeNodeParallel) obj2);
                return;
        }
    }
}
