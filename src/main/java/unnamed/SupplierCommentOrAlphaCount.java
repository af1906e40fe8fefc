/*
 * Supplies a child count of an XMLBeans element as a boxed Integer, with a kind code choosing
 * which element type and which array to count.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class SupplierCommentOrAlphaCount implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SupplierCommentOrAlphaCount(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int count;
        // kind 0 counts comment-range starts in a document body. Any other value counts
        // alpha-modulation entries in an effect container. A target of the wrong class makes the
        // cast throw ClassCastException.
        switch (kind) {
            case 0:
                count = ((CTBodyImpl) target).sizeOfCommentRangeStartArray();
                break;
            default:
                count = ((CTEffectContainerImpl) target).sizeOfAlphaModArray();
                break;
        }
        // The int count is autoboxed to an Integer on return.
        return count;
    }
}
