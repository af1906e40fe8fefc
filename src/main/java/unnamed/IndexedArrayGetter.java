/*
 * Maps an Integer index to the matching element of a repeated child list on the wrapped bean,
 * reading the bean afresh on each apply call.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

// Looks up an array element by index; the case picks which bean and getter.
public final class IndexedArrayGetter implements Function {
    public final int attached;

    public final XmlComplexContentImpl target;

    public IndexedArrayGetter(XmlComplexContentImpl target, int attached) {
        this.attached = attached;
        this.target = target;
    }

    @Override
    public Object apply(Object x) {
        // Any attached value other than 0 uses the CTSchemeColorImpl branch; in both branches x
        // must be a non-null Integer for the unboxing to work.
        switch (this.attached) {
            case 0:
                return ((CTBlipImpl) this.target).getAlphaModArray(((Integer) x).intValue());
            default:
                return ((CTSchemeColorImpl) this.target).getCompArray(((Integer) x).intValue());
        }
    }
}
