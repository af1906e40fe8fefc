/*
 * Removes the child at the given Integer position from the wrapped XML bean, and index picks the
 * target. Index 0 removes a table from a comment element. Any other value removes a move-from
 * element from a hyperlink. The bean's type must match the index, or the cast fails.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class RemoveElementConsumer3 implements Consumer {
    public final int index;
    public final XmlComplexContentImpl element;

    public RemoveElementConsumer3(XmlComplexContentImpl element, int index) {
        this.index = index;
        this.element = element;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        XmlComplexContentImpl element = this.element;

        switch (index) {
            case 0:
                ((CTCommentImpl) element).removeTbl((Integer) obj);
                return;
            default:
                ((CTHyperlinkImpl) element).removeMoveFrom((Integer) obj);
        }
    }
}
