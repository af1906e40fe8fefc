/*
 * Function that turns an Integer index into a call on the held XML bean, the call chosen by
 * variant. 0 reads a callout array element, 1 inserts a new header reference, and any other value
 * reads an R4 array element.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSectPrImpl;

public final class CalloutArrayAccessor implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public CalloutArrayAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // target must be the type its variant casts to, or the call throws ClassCastException; a
        // null index throws NullPointerException on unboxing.
        switch (i) {
            case 0:
                return ((CTRoundRectImpl) xmlComplexContentImpl).getCalloutArray(((Integer) obj).intValue());
            case 1:
                return ((CTSectPrImpl) xmlComplexContentImpl).insertNewHeaderReference(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) xmlComplexContentImpl).xgetR4Array(((Integer) obj).intValue());
        }
    }
}
