/*
 * Supplies the size of one of two XMLBeans array properties as a boxed Integer, using the index
 * fixed at construction. Index 0 counts the no-break-hyphen elements of a math run, and any other
 * index counts the blue-offset entries of a scheme color.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class NoBreakHyphenCountSupplier implements Supplier {
    public final int switchIndex;
    public final XmlComplexContentImpl target;

    public NoBreakHyphenCountSupplier(XmlComplexContentImpl obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        return Integer.valueOf(
                switch (this.switchIndex) {
                    case 0 -> ((CTRImpl) this.target).sizeOfNoBreakHyphenArray();
                    // This branch handles all non-zero indexes, so the target has to be a
                    // CTSchemeColorImpl.
                    default -> ((CTSchemeColorImpl) this.target).sizeOfBlueOffArray();
                });
    }
}
