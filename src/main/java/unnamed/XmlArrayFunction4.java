/*
 * Index function over one XmlBeans element, with the action picked by mode: 0 inserts a new blur
 * child into a CTBlipImpl, 1 returns the xfrm element at that index from a CTEffectContainerImpl,
 * and any other mode returns the sz element at that index from a CTRPrEltImpl. The element must
 * match its mode, and a null index fails on unboxing.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class XmlArrayFunction4 implements Function {
    public final int mode;
    public final XmlComplexContentImpl element;

    public XmlArrayFunction4(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.mode = n;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.mode;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (n) {
            default: {
                return ((CTRPrEltImpl)xmlComplexContentImpl).getSzArray((Integer)object);
            }
            case 1: {
                return ((CTEffectContainerImpl)xmlComplexContentImpl).getXfrmArray((Integer)object);
            }
            case 0: 
        }
        return ((CTBlipImpl)xmlComplexContentImpl).insertNewBlur((Integer)object);
    }
}
