/*
 * Reports, when get is called, the size of one repeating child array of an XmlBeans node chosen by
 * arg. The count is returned boxed as an Integer.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class FormulaSizeSupplier implements Supplier {
    public final int arg;
    public final XmlComplexContentImpl target;

    public FormulaSizeSupplier(XmlComplexContentImpl target, int arg) {
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object get() {
        int arg = this.arg;
        XmlComplexContentImpl target = this.target;
        int size;
        // arg 0 counts formulas on a VML oval, and any other value counts rFonts entries on
        // original run properties. A mismatched target throws ClassCastException.
        switch (arg) {
            case 0:
                size = ((CTOvalImpl) target).sizeOfFormulasArray();
                break;
            default:
                size = ((CTRPrOriginalImpl) target).sizeOfRFontsArray();
                break;
        }
        return size;
    }
}
