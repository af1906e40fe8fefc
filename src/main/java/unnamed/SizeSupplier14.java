/*
 * Supplier that reports an XmlBeans array size as an Integer, chosen by kind. Kind 0 counts
 * customXmlInsRangeEnd entries on a CTOMathImpl, and any other kind counts kern entries on a
 * CTRPrImpl. Each get reads the size at that moment.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class SizeSupplier14 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier14(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTOMathImpl) this.target).sizeOfCustomXmlInsRangeEndArray());
            default:
                return Integer.valueOf(((CTRPrImpl) this.target).sizeOfKernArray());
        }
    }
}
