/*
 * Adapts indexed XmlBeans array setters to a BiConsumer that takes an Integer index and a value,
 * with kind choosing the target type. Kind 0 sets a drop-lines entry on client data, 1 sets a
 * proof error on a table row, and any other value sets a shadow on a shape.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class MultiArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl impl;

    /**
     * The argument order is implementation first, then kind. The impl must be of the type the kind
     * expects, or accept throws ClassCastException.
     */
    public MultiArraySetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl impl = this.impl;
        // The index is unboxed before each call, so a null first argument fails with
        // NullPointerException.
        switch (i) {
            case 0:
                ((CTClientDataImpl) impl).xsetDropLinesArray(((Integer) obj).intValue(), (XmlInteger) obj2);
                break;
            case 1:
                ((CTRowImpl) impl).setProofErrArray(((Integer) obj).intValue(), (CTProofErr) obj2);
                break;
            default:
                ((CTShapeImpl) impl).setShadowArray(((Integer) obj).intValue(), (CTShadow) obj2);
                break;
        }
    }
}
