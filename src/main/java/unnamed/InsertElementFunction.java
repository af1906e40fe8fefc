/*
 * Adapts two different XML child-insert calls to Function, chosen by kind. The target must be the
 * type that matches the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class InsertElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public InsertElementFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is taken as an Integer position; the result is the newly inserted
                // child.
                return ((CTPath2DImpl) this.target).insertNewQuadBezTo((Integer) obj);
            // Every kind other than 0 takes this branch.
            default:
                return ((CTSimpleFieldImpl) this.target).insertNewMoveFromRangeEnd((Integer) obj);
        }
    }
}
