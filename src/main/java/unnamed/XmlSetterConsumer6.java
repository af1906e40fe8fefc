/*
 * BiConsumer that sets an indexed array element on the target, with the first argument as the
 * Integer index and the second as the value. Kind 0 sets a math matrix element on a math target;
 * any other kind sets a move-to range end on a block content target. A mismatched target or value
 * type throws ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTM;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlSetterConsumer6 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Every kind except 0, negative values included, goes to the setMoveToRangeEndArray
        // branch.
        switch (i) {
            case 0:
                ((CTOMathImpl) xmlComplexContentImpl).setMArray(((Integer) obj).intValue(), (CTM) obj2);
                return;
            default:
                ((CTSdtContentBlockImpl) xmlComplexContentImpl).setMoveToRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                return;
        }
    }
}
