/*
 * Adapts one of two XMLBeans objects to a Function that takes an Integer index. When kind is 0 it
 * reads the indexed r element from a CTOMathArgImpl. Any other kind inserts a new
 * customXmlDelRangeStart at that index in a CTTblImpl and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ArrayOrInsertFunction implements Function {
    // Selects which target type and method apply() uses.
    public final int kind;
    /**
     * Must be a CTOMathArgImpl when kind is 0 and a CTTblImpl otherwise, or the cast in apply()
     * throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public ArrayOrInsertFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;

        switch (kind) {
            case 0:
                // A null input throws NullPointerException here, when it is unboxed.
                int index = (Integer) input;
                CTOMathArgImpl impl = (CTOMathArgImpl) target;
                return impl.getRArray(index);
            default:
                index = (Integer) input;
                CTTblImpl tbl = (CTTblImpl) target;
                return tbl.insertNewCustomXmlDelRangeStart(index);
        }
    }

}
