/*
 * A Function from an int position to an XML element, where index picks the call: 0 reads the
 * fldSimple element at that position from a paragraph, and any other value inserts a new
 * comment-range start into run content.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlElementFunction15 implements Function {
    public final XmlComplexContentImpl target;
    public final int index;

    public XmlElementFunction15(XmlComplexContentImpl impl, int i) {
        target = impl;
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return ((CTPImpl) this.target).getFldSimpleArray(((Integer) obj).intValue());
            default:
                // Any index other than 0 takes this branch, and the target must then be a
                // CTSdtContentRunImpl or the cast throws.
                return ((CTSdtContentRunImpl) this.target).insertNewCommentRangeStart((Integer) obj);
        }
    }
}
