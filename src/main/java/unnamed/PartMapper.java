/*
 * A function that turns an integer index into an element of target, with kind choosing the
 * operation. Kind 0 reads a comment-range end from a paragraph, kind 1 inserts a new stroke into a
 * rectangle, and any other kind reads a ui2 entry from a vector.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class PartMapper implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public PartMapper(XmlComplexContentImpl complexContentImpl, int i) {
        this.kind = i;
        this.target = complexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast of target depends on kind, so a mismatched pair fails with ClassCastException,
        // and a null obj fails at unboxing.
        return switch (this.kind) {
            case 0 ->
                    ((CTPImpl) this.target).getCommentRangeEndArray(((Integer) obj).intValue());
            case 1 ->
                    ((CTRectImpl) this.target).insertNewStroke((Integer) obj);
            default ->
                    ((CTVectorImpl) this.target).getUi2Array(((Integer) obj).intValue());
        };
    }
}
