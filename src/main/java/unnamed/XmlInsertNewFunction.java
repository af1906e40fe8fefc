package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

/**
 * Maps an Integer position to a newly inserted XML child of the stored target. Kind 0 calls
 * insertNewTint on a CTEffectContainerImpl, and any other kind calls insertNewMoveToRangeEnd on a
 * CTTblImpl.
 */
public final class XmlInsertNewFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertNewFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must match the kind, or the cast throws ClassCastException. A null argument
        // fails with NullPointerException when it is unboxed.
        switch (i) {
            case 0:
                return ((CTEffectContainerImpl) xmlComplexContentImpl).insertNewTint(((Integer) obj).intValue());
            default:
                return ((CTTblImpl) xmlComplexContentImpl).insertNewMoveToRangeEnd(((Integer) obj).intValue());
        }
    }
}
