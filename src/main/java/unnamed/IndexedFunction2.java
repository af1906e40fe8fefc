/*
 * Adapts one of three XML bean methods to a Function of Integer, with kind choosing the method and
 * target cast to the matching type on every call.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class IndexedFunction2 implements Function {
    public IndexedFunction2(XmlComplexContentImpl column, int index) {
        this.kind = index;
        this.target = column;
    }

    @Override
    public final Object apply(Object obj) {
        int index = kind;
        XmlComplexContentImpl column = target;
        // kind 0 inserts a gamma entry on an HSL color, kind 1 reads the move-to entry at an index
        // of a 2D path, and any other kind inserts a move-to range start on a run track change; a
        // target of the wrong type throws ClassCastException in apply.
        switch (index) {
            case 0:
                return ((CTHslColorImpl) column).insertNewGamma((Integer) obj);
            case 1:
                return ((CTPath2DImpl) column).getMoveToArray(((Integer) obj).intValue());
            default:
                return ((CTRunTrackChangeImpl) column).insertNewMoveToRangeStart((Integer) obj);
        }
    }

    // selects which target method apply() calls
    public final int kind;
    /**
     * Stored as the common base type, so it must be of the type that kind selects.
     */
    public final XmlComplexContentImpl target;
}
