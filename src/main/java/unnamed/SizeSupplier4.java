/*
 * Supplier that returns, boxed as Integer, the count of one repeated child array in a wrapped
 * XMLBeans element, the array chosen by kind.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class SizeSupplier4 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public SizeSupplier4(XmlComplexContentImpl xmlComplexContentImpl, final int kind) {
        this.kind = kind;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // Kind 0 counts Dx entries of client data, kind 1 counts custom XML delete-range ends of a
        // table row, and any other kind counts textdata of a VML shape. The element must be of the
        // type matching its kind.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTClientDataImpl) this.element).sizeOfDxArray());
            case 1:
                return Integer.valueOf(((CTRowImpl) this.element).sizeOfCustomXmlDelRangeEndArray());
            default:
                return Integer.valueOf(((CTShapeImpl) this.element).sizeOfTextdataArray());
        }
    }
}
