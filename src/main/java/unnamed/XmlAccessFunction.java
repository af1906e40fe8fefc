/*
 * Function over an int index that calls one indexed method on an XmlBeans complex-content object,
 * the method and target class being picked by kind: 0 reads a color entry of a CTFontImpl, while
 * 1, 2 and any other value insert a new element of their type at the index in a CTOMathImpl,
 * CTSdtContentCellImpl or CTTrPrBaseImpl and return it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

// kind selects which indexed accessor of the target is called
public final class XmlAccessFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlAccessFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        int kind_ = this.kind;
        XmlComplexContentImpl impl = target;
        // The target must be of the class that matches kind, or the cast throws
        // ClassCastException, and a null input fails when it is unboxed.
        if (kind_ == 0) {
            int i = (Integer) o;
            return ((CTFontImpl) impl).getColorArray(i);
        } else if (kind_ == 1) {
            Integer i = (Integer) o;
            return ((CTOMathImpl) impl).insertNewPermEnd(i);
        } else if (kind_ == 2) {
            Integer i = (Integer) o;
            return ((CTSdtContentCellImpl) impl).insertNewMoveFromRangeStart(i);
        } else {
            Integer i = (Integer) o;
            return ((CTTrPrBaseImpl) impl).insertNewGridBefore(i);
        }
    }
}
