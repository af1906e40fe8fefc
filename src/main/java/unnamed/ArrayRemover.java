/*
 * Removes one indexed element from an XML bean array. The Consumer argument is the index, and kind
 * picks both the bean type the target is cast to and the removal method called on it.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class ArrayRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayRemover(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        Object indexObj = arg;
        int removerKind = this.kind;
        // Kind 0 removes a quadratic Bezier entry from a CTPath2DImpl, and any other kind removes
        // a move-from range end from a CTSimpleFieldImpl. A target of the other type throws
        // ClassCastException, and a null index fails on unboxing.
        switch (removerKind) {
            case 0:
                ((CTPath2DImpl) this.target).removeQuadBezTo((Integer) indexObj);
                break;
            default:
                ((CTSimpleFieldImpl) this.target).removeMoveFromRangeEnd((Integer) indexObj);
                break;
        }
    }
}
