/*
 * Consumer that removes the element at an Integer index from one of two XML bean arrays, chosen by
 * the kind fixed at construction. The argument is unboxed, so null throws NullPointerException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlArrayRemover3 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayRemover3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            // Kind 0 removes a custom XML entry from a hyperlink; any other kind removes a comment
            // range end from a tracked-change run.
            case 0:
                ((CTHyperlinkImpl) xmlComplexContentImpl).removeCustomXml(((Integer) t).intValue());
                return;
            default:
                ((CTRunTrackChangeImpl) xmlComplexContentImpl).removeCommentRangeEnd(((Integer) t).intValue());
                return;
        }
    }
}
