/*
 * Turns index-based removal on XML beans into a Consumer of Integer. which 0 removes an author
 * from an authors list, and any other value removes a content part from a run.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class RemoveIndexConsumer implements Consumer {
    public final int which;
    public final XmlComplexContentImpl target;

    public RemoveIndexConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.which = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.which;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must match the cast of the chosen branch. A null index throws
        // NullPointerException on unboxing before anything is removed.
        switch (i) {
            case 0:
                ((CTAuthorsImpl) xmlComplexContentImpl).removeAuthor(((Integer) obj).intValue());
                return;
            default:
                ((CTRImpl) xmlComplexContentImpl).removeContentPart(((Integer) obj).intValue());
                return;
        }
    }
}
