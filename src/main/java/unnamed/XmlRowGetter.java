/*
 * Adapts one of two XMLBeans operations to a Function of an Integer index, chosen by selector.
 * Selector 0 reads a customXmlInsRangeEnd entry from a table row, and any other value inserts a
 * new bordertop element into a VML shapetype.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlRowGetter implements Function {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlRowGetter(XmlComplexContentImpl target, int selector) {
        this.selector  = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object intObject) {
        XmlComplexContentImpl impl = target;

        // target must match the cast for the selected branch, or ClassCastException is thrown; a
        // null index fails when unboxed.
        switch (selector) {
            case 0:
                return ((CTRowImpl) impl).getCustomXmlInsRangeEndArray(((Integer) intObject));
            default:
                return ((CTShapetypeImpl) impl).insertNewBordertop(((Integer) intObject));
        }
    }
}
