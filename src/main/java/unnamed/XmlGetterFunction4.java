/*
 * Adapts one of three XMLBeans operations to a Function of an Integer index, chosen by selector.
 * Selector 0 reads an xf entry from a cell style list, 1 inserts a new del element into an OMath
 * element, and any other value inserts a new specVanish element into run properties.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlGetterFunction4 implements Function {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlGetterFunction4(XmlComplexContentImpl target, int selector) {
        this.selector  = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object intObject) {
        XmlComplexContentImpl impl = target;

        // target must match the selected branch's cast, or ClassCastException is thrown; a null
        // index fails when unboxed.
        switch (selector) {
            case 0:
                return ((CTCellStyleXfsImpl) impl).getXfArray(((Integer) intObject));
            case 1:
                return ((CTOMathImpl) impl).insertNewDel(((Integer) intObject));
            default:
                return ((CTRPrImpl) impl).insertNewSpecVanish(((Integer) intObject));
        }
    }
}
