/*
 * One Function class serves three XMLBeans accessors, chosen by the index fixed at construction.
 * Index 0 reads an insertion run, 1 inserts new instruction text, and any other value reads a
 * green colour component. In each case the Integer argument is the position, and the stored
 * instance is cast to the matching type.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlInstanceFunction implements Function {
    public final int index;
    public final XmlComplexContentImpl instance;

    public XmlInstanceFunction(XmlComplexContentImpl impl, int identifier) {
        super();
        // The index must match the concrete type of impl, or apply fails with ClassCastException.
        this.index = identifier;
        this.instance = impl;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        XmlComplexContentImpl instance = this.instance;
        Object result;
        // For example, index 1 with a CTRImpl and argument 2 inserts instruction text at position
        // 2, while index 5 takes the default and needs a CTScRgbColorImpl.
        switch (index) {
            case 0:
                result =
                        ((CTBdoContentRunImpl) instance).getInsArray(
                                ((Integer) obj).intValue());
                break;
            case 1:
                result =
                        ((CTRImpl) instance).insertNewInstrText(
                                ((Integer) obj).intValue());
                break;
            default:
                result =
                        ((CTScRgbColorImpl) instance).getGreenArray(
                                ((Integer) obj).intValue());
        }

        return result;
    }
}
