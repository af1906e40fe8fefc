/*
 * Index function over one XmlBeans element, with the action picked by mode: 0 inserts a new acc
 * child into a CTOMathImpl at the given index, and any other mode inserts a new i child into a
 * CTRPrImpl. The element must have the type its mode expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlAccFunction implements Function {
    public final int mode;
    public final XmlComplexContentImpl element;

    public XmlAccFunction(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.mode = n;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.mode;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (n) {
            default: {
                return ((CTRPrImpl)xmlComplexContentImpl).insertNewI((Integer)object);
            }
            case 0: 
        }
        return ((CTOMathImpl)xmlComplexContentImpl).insertNewAcc((Integer)object);
    }
}
