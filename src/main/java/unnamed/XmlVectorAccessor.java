/*
 * Function adapter over an XMLBeans element chosen by kind. Kind 0 inserts a new skew child into a
 * rounded-rectangle shape at the given Integer index; any other kind reads the i4 entry at that
 * index from a vector.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlVectorAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlVectorAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    /**
     * The target must be the class that kind expects, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (this.kind) {
            case 0:
                return ((CTRoundRectImpl) xmlComplexContentImpl).insertNewSkew(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) xmlComplexContentImpl).getI4Array(((Integer) obj).intValue());
        }
    }
}
