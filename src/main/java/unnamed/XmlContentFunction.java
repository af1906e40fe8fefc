/*
 * Adapts one of two XMLBeans calls to a Function that takes an Integer index, chosen by kind. Kind
 * 0 inserts a new proofErr element at the index of a CTSdtContentBlockImpl target; any other kind
 * returns the oMath element at the index of a CTTcImpl target. A target of the wrong class or a
 * non-Integer argument throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlContentFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlContentFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTSdtContentBlockImpl) xmlComplexContentImpl).insertNewProofErr(((Integer) obj).intValue());
            default:
                return ((CTTcImpl) xmlComplexContentImpl).getOMathArray(((Integer) obj).intValue());
        }
    }
}
