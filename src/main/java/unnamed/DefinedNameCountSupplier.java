/*
 * Returns, as a boxed Integer, the size of one repeated child list of the wrapped XML bean, chosen
 * by the type code fixed at construction. Code 0 reads defined names from CTDefinedNamesImpl, 1
 * reads content parts from CTRImpl, and any other value reads red-offset entries from
 * CTSRgbColorImpl. The target must be the class that matches its code, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class DefinedNameCountSupplier implements Supplier {
    public final int type;
    public final XmlComplexContentImpl target;

    public DefinedNameCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int type) {
        this.type = type;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int iSizeOfDefinedNameArray;
        switch (type) {
            case 0:
                iSizeOfDefinedNameArray = ((CTDefinedNamesImpl) target).sizeOfDefinedNameArray();
                break;
            case 1:
                iSizeOfDefinedNameArray = ((CTRImpl) target).sizeOfContentPartArray();
                break;
            default:
                iSizeOfDefinedNameArray = ((CTSRgbColorImpl) target).sizeOfRedOffArray();
                break;
        }
        return Integer.valueOf(iSizeOfDefinedNameArray);
    }
}
