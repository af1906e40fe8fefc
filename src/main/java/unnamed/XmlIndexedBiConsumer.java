/*
 * A BiConsumer that sets an element at an int position on an XML bean, where index picks the call.
 * Index 0 sets a comment-range end in a header or footer, and any other value sets an emphasis
 * element in paragraph run properties. The first argument is the position as an Integer and the
 * second is the new element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlIndexedBiConsumer implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlIndexedBiConsumer(XmlComplexContentImpl impl, int i) {
        this.index = i;
        this.target = impl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                ((CTHdrFtrImpl) this.target).setCommentRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                break;
            default:
                ((CTParaRPrImpl) this.target).setEmArray(((Integer) obj).intValue(), (CTEm) obj2);
                break;
        }
    }
}
