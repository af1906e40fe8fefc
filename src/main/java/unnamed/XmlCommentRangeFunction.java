/*
 * Maps an Integer index to an XMLBeans call on the stored target, chosen by caseId. Case 0 reads a
 * comment's range-start element at that index. Any other value inserts a new move-to-range-end
 * element into a simple field.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlCommentRangeFunction implements Function {
    public final int caseId;
    public final XmlComplexContentImpl target;

    public XmlCommentRangeFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return ((CTCommentImpl) this.target).getCommentRangeStartArray(((Integer) obj).intValue());
            default:
                // This branch changes the document on every apply, unlike case 0, which only
                // reads.
                return ((CTSimpleFieldImpl) this.target).insertNewMoveToRangeEnd((Integer) obj);
        }
    }
}
