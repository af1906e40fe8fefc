/*
 * Function that dispatches on kind to one of three XMLBeans element operations on the held target,
 * using the Integer argument as an index. Kind 0 reads a moveTo element from a CTOMathImpl, kind 1
 * inserts a new moveToRangeStart into a CTSdtContentBlockImpl, and any other kind inserts a
 * commentRangeStart into a CTTcImpl. The target must be the class matching its kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlElementAccessor9 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor9(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        XmlComplexContentImpl value = this.target;
        switch (kind) {
            case 0: {
                return ((CTOMathImpl)value).getMoveToArray(((Integer) object).intValue());
            }
            case 1: {
                return ((CTSdtContentBlockImpl)value).insertNewMoveToRangeStart((Integer) object);
            }
            default: {
                return ((CTTcImpl)value).insertNewCommentRangeStart((Integer) object);
            }
        }
    }
}
