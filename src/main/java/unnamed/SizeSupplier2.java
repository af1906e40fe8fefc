/*
 * Supplier that reports, as a boxed Integer, the size of one repeated element list of an XMLBeans
 * bean whose type variant chooses.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumberingImpl;

public final class SizeSupplier2 implements Supplier {
    public final int variant;
    public final XmlComplexContentImpl bean;

    public SizeSupplier2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.bean = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // Variant 0 counts moveToRangeStart entries of a CTDirContentRunImpl; any other value
        // counts numPicBullet entries of a CTNumberingImpl, and a mismatched bean throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return Integer.valueOf(((CTDirContentRunImpl) this.bean).sizeOfMoveToRangeStartArray());
            default:
                return Integer.valueOf(((CTNumberingImpl) this.bean).sizeOfNumPicBulletArray());
        }
    }
}
