/*
 * Supplier that returns an array count of its target as a boxed Integer. Kind 0 counts the sym
 * entries of a CTRImpl, and any other kind counts the lumMod entries of a CTSystemColorImpl. If
 * the target type does not match the kind, the cast throws ClassCastException before any count is
 * read.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlCountSupplier3 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlCountSupplier3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int sizeOfLumModArray;
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                sizeOfLumModArray = ((CTRImpl) xmlComplexContentImpl).sizeOfSymArray();
                break;
            default:
                sizeOfLumModArray = ((CTSystemColorImpl) xmlComplexContentImpl).sizeOfLumModArray();
                break;
        }
        return Integer.valueOf(sizeOfLumModArray);
    }
}
