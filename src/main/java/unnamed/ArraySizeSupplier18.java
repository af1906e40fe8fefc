/*
 * Reports how many entries one repeated child array of the wrapped XML bean holds, boxed as an
 * Integer. The kind fixed at construction picks the type the element is cast to and which count is
 * read: 0 reads insertions of a body, and any other value reads sheet data of an external sheet
 * data set.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class ArraySizeSupplier18 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public ArraySizeSupplier18(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTBodyImpl) this.element).sizeOfInsArray());
            default:
                return Integer.valueOf(((CTExternalSheetDataSetImpl) this.element).sizeOfSheetDataArray());
        }
    }
}
