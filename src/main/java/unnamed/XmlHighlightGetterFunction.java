/*
 * Function that applies an Integer index in one of two ways. Kind 0 inserts a new highlight
 * element into run properties, and any other kind reads a comment-range-end element from block
 * content.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlHighlightGetterFunction implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlHighlightGetterFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object index) {
        int i = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (i) {
            case 0:
                // Kind 0 changes the document by adding an element, unlike the read-only getter
                // used for every other kind.
                return ((CTRPrImpl) target).insertNewHighlight((Integer) index);
            default:
                return ((CTSdtContentBlockImpl) target).getCommentRangeEndArray(((Integer) index).intValue());
        }
    }
}
