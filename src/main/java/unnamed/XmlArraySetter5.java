/*
 * A BiConsumer that sets one indexed child of an XML element, chosen by variant. 0 sets a
 * moveToRangeEnd entry on a CTBdoContentRunImpl, 1 sets an ins entry on a CTOMathArgImpl, and any
 * other value sets a delInstrText entry on a CTRImpl. The first argument is the Integer index and
 * the second is the new element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlArraySetter5 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlArraySetter5(XmlComplexContentImpl impl, int i) {
        variant = i;
        target = impl;
    }

    @Override
    public final void accept(Object o, Object o1) {
        int variant = this.variant;
        XmlComplexContentImpl target = this.target;
        switch (variant) {
            // A null index throws NullPointerException on unboxing. The index range is left to the
            // setter, and a target of the wrong class throws ClassCastException.
            case 0:
                ((CTBdoContentRunImpl) target).setMoveToRangeEndArray(((Integer) o).intValue(), (CTMarkupRange) o1);
                return;
            case 1:
                ((CTOMathArgImpl) target).setInsArray(((Integer) o).intValue(), (CTRunTrackChange) o1);
                return;
            // Every variant other than 0 and 1, negative ones included, ends up here.
            default:
                ((CTRImpl) target).setDelInstrTextArray(((Integer) o).intValue(), (CTText) o1);
                return;
        }
    }
}
