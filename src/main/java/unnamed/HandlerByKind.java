/*
 * Function from an Integer index to a result on an XMLBeans element. A kind code picks both the
 * element type and the operation, which is either reading an existing array entry at the index or
 * inserting a new child there.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class HandlerByKind implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public HandlerByKind(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        // kind must match the runtime class of target, or the cast throws ClassCastException.
        // Kinds 0 and 2 read an entry at the index, while 1 and every other value insert a new
        // child at it.
        switch (kind) {
            case 0:
                return ((CTGroupImpl) target).getPathArray(((Integer) arg).intValue());
            case 1:
                return ((CTPImpl) target).insertNewOMath((Integer) arg);
            case 2:
                return ((CTSdtContentRunImpl) target).getCustomXmlInsRangeEndArray(((Integer) arg).intValue());
            default:
                return ((CTVectorImpl) target).insertNewLpstr((Integer) arg);
        }
    }
}
