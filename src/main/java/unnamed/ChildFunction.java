/*
 * Wraps one of two XML bean calls as a Function that takes a boxed int, and the stored index picks
 * both the call and the concrete type target is cast to. Index 0 inserts a new custom XML element
 * at the given position in a structured-document content block and returns it. Any other index
 * returns the custom XML insert-range end entry at that position from a table cell.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class ChildFunction implements Function {
    /**
     * Selects the branch in apply, and only 0 is singled out, so 1, 2 or -1 all take the
     * table-cell branch.
     */
    public final int index;
    public final XmlComplexContentImpl target;

    public ChildFunction(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // The target must be the type its branch casts to and the argument must be an Integer, or
        // apply throws ClassCastException, or NullPointerException when unboxing null.
        int index = this.index;
        XmlComplexContentImpl target = this.target;
        switch (index) {
            case 0:
                return ((CTSdtContentBlockImpl) target).insertNewCustomXml(((Integer) value).intValue());

            default:
                return  (((CTTcImpl) target).getCustomXmlInsRangeEndArray(((Integer) value).intValue()));
        }
    }
}
