/*
 * Exposes one of three XMLBeans array reads as a Function from an Integer index. The selector
 * fixed at construction chooses the element type and array.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlElementArrayGetter implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    /**
     * Selector 0 reads a dropLines entry from a CTClientDataImpl as its XML value, and 1 reads a
     * proofErr entry from a CTRowImpl. Any other value reads a shadow entry from a CTShapeImpl.
     */
    public XmlElementArrayGetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // A null argument throws NullPointerException when unboxed. A target of the wrong type for
        // its selector throws ClassCastException in the branch.
        int intValue = ((Integer) obj).intValue();
        switch (this.selector) {
            case 0:
                return ((CTClientDataImpl) this.target).xgetDropLinesArray(intValue);
            case 1:
                return ((CTRowImpl) this.target).getProofErrArray(intValue);
            default:
                return ((CTShapeImpl) this.target).getShadowArray(intValue);
        }
    }
}
