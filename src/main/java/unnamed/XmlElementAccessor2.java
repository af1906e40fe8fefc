/*
 * Function adapter over one typed XMLBeans object, chosen by kind. Kind 0 inserts a new
 * borderright element into a CTOvalImpl, kind 1 reads a kern element of a CTRPrOriginalImpl, and
 * any other kind inserts a new customXmlInsRangeEnd into a CTTxbxContentImpl, each at the given
 * index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlElementAccessor2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor2(XmlComplexContentImpl obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object index) {
        int i = this.kind;
        XmlComplexContentImpl obj = this.target;
        switch (i) {
            case 0:
                CTOvalImpl ctOvalImpl = (CTOvalImpl) obj;
                // The insert kinds change the target document on every call while kind 1 only
                // reads; a target of the wrong type throws ClassCastException.
                return ctOvalImpl.insertNewBorderright((Integer) index);
            case 1:
                CTRPrOriginalImpl ctRPrOriginalImpl = (CTRPrOriginalImpl) obj;
                return ctRPrOriginalImpl.getKernArray(((Integer) index).intValue());
            default:
                CTTxbxContentImpl ctTxbxContentImpl = (CTTxbxContentImpl) obj;
                return ctTxbxContentImpl.insertNewCustomXmlInsRangeEnd((Integer) index);
        }
    }
}
