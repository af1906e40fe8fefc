/*
 * Removes one indexed child from a wrapped XML bean. The index arrives as a boxed Integer, and
 * kind chooses the element type and the bean class.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class ElementRemover6 implements Consumer {

    /**
     * 0 removes a gamma child of a CTHslColorImpl; any other value removes a move-to range start
     * of a CTRunTrackChangeImpl.
     */
    public final int kind;
    public final XmlComplexContentImpl impl;

    public ElementRemover6(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl impl = this.impl;
        // A null argument fails on unboxing, and a bean that is not the class kind selects fails
        // on the cast.
        switch (i) {
            case 0:
                ((CTHslColorImpl) impl).removeGamma(((Integer) obj).intValue());
                return;
            default:
                ((CTRunTrackChangeImpl) impl).removeMoveToRangeStart(((Integer) obj).intValue());
                return;
        }
    }
}
