/*
 * Function that inserts a new child element at the given index into a captured XML bean. variant
 * picks the bean type and the insert method, and the method's result is returned.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlInsertFunction5 implements Function {
    public final int variant;
    public final XmlComplexContentImpl this$0;

    public XmlInsertFunction5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.this$0 = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.this$0;
        // Case 0 inserts an alpha element into an HSL color and case 1 an OMath paragraph into a
        // run track change. Any other value inserts a comment range end into a simple field. The
        // bean must be of the matching type, or the cast throws.
        switch (i) {
            case 0:
                return ((CTHslColorImpl) xmlComplexContentImpl).insertNewAlpha(((Integer) obj).intValue());
            case 1:
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).insertNewOMathPara(((Integer) obj).intValue());
            default:
                return ((CTSimpleFieldImpl) xmlComplexContentImpl).insertNewCommentRangeEnd(((Integer) obj).intValue());
        }
    }
}
