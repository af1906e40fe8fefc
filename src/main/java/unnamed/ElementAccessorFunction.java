/*
 * Adapts one of two XML-bean element accessors to a Function that takes an Integer index. The
 * constructor fixes the target bean and a kind code. apply then casts the target to the type that
 * kind expects and calls it with the unboxed index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class ElementAccessorFunction implements Function {

    public final int kind;

    public final XmlComplexContentImpl target;

    public ElementAccessorFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 calls insertNewDir on a CTPImpl, and any other kind reads from a CTVectorImpl's
        // Lpwstr array; a target of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return ((CTPImpl) xmlComplexContentImpl).insertNewDir(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) xmlComplexContentImpl).xgetLpwstrArray(((Integer) obj).intValue());
        }
    }
}
