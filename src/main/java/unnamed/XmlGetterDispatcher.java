/*
 * Single Function class serving three XMLBeans element getters, chosen by the position fixed at
 * construction. Position 0 inserts a new border-bottom element on a CTOvalImpl, 1 reads a
 * custom-XML delete range end from a CTSdtContentRowImpl, and any other value reads a bookmark end
 * from a CTTxbxContentImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlGetterDispatcher implements Function {
    public final int position;
    public final XmlComplexContentImpl target;

    public XmlGetterDispatcher(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        position = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int position = this.position;
        XmlComplexContentImpl target = this.target;
        // Every branch treats the argument as an Integer index. A target of the wrong
        // implementation type throws ClassCastException.
        switch (position) {
            case 0:
                return ((CTOvalImpl) target).insertNewBorderbottom((Integer) obj);
            case 1:
                return ((CTSdtContentRowImpl) target).getCustomXmlDelRangeEndArray(((Integer) obj).intValue());
            // Covers every position other than 0 and 1, negatives included.
            default:
                return ((CTTxbxContentImpl) target).getBookmarkEndArray(((Integer) obj).intValue());
        }
    }
}
