/*
 * Function that inserts a new child at an Integer index in the held XML bean and returns it.
 * Variant 0 inserts a move-from range start into a comment; any other value inserts an ins element
 * into a simple field.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class MoveFromRangeStartInserter implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public MoveFromRangeStartInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Only 0 is special-cased; every other variant, negatives included, takes the simple field
        // branch.
        switch (i) {
            case 0:
                return ((CTCommentImpl) xmlComplexContentImpl).insertNewMoveFromRangeStart(((Integer) obj).intValue());
            default:
                return ((CTSimpleFieldImpl) xmlComplexContentImpl).insertNewIns(((Integer) obj).intValue());
        }
    }
}
