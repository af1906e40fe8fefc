/*
 * Consumer that removes the element at the given index from an XmlBeans object, with operation
 * choosing the element kind and the target type. Code 0 removes a move-to from a footnote or
 * endnote, 1 a custom-XML move-from range start from row content, and any other code a move-from
 * range start from textbox content.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlRemoveConsumer24 implements Consumer {
    public final int operation;
    public final XmlComplexContentImpl target;

    /**
     * The code and the target must match; a mismatched pair throws ClassCastException on the first
     * accept.
     */
    public XmlRemoveConsumer24(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.operation = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.operation;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTFtnEdnImpl) xmlComplexContentImpl).removeMoveTo((Integer) obj);
                break;
            case 1:
                ((CTSdtContentRowImpl) xmlComplexContentImpl).removeCustomXmlMoveFromRangeStart((Integer) obj);
                break;
            default:
                ((CTTxbxContentImpl) xmlComplexContentImpl).removeMoveFromRangeStart((Integer) obj);
                break;
        }
    }
}
