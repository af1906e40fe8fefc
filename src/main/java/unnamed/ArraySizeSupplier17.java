package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

/**
 * Supplier that returns the size of a repeated child array of the bound XmlBeans object;
 * the selector picks which binding and array are used.
 */
public final class ArraySizeSupplier17 implements Supplier {

    public final int selector;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier17(XmlComplexContentImpl xmlcomplexcontentimpl, int selector) {
        this.selector = selector;
        target = xmlcomplexcontentimpl;
    }

    public final Object get() {
        int size;
        switch (selector) {
        default:
            size = ((CTRPrOriginalImpl)target).sizeOfRtlArray();
            break;

        case 0: // '\0'
            size = ((CTClientDataImpl)target).sizeOfAutoFillArray();
            break;
        }
        return Integer.valueOf(size);
    }
}
