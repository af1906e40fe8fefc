/*
 * Supplier that reports an XMLBeans element count chosen by kind: 0 counts blue entries on an HSL
 * colour, and any other value counts permEnd entries on a run track change.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class SizeOfBlueArraySupplier implements Supplier {
    // Selects which element's array size is reported
    public final int kind;

    /**
     * The object must be a CTHslColorImpl for kind 0 and a CTRunTrackChangeImpl otherwise, or get
     * throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public SizeOfBlueArraySupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        kind = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfPermEndArray;
        switch (kind) {
            case 0:
                sizeOfPermEndArray = ((CTHslColorImpl) target).sizeOfBlueArray();
                break;
            default:
                sizeOfPermEndArray = ((CTRunTrackChangeImpl) target).sizeOfPermEndArray();
                break;
        }
        // sizeOfPermEndArray holds whichever count the switch chose, including the blue count for
        // kind 0.
        return Integer.valueOf(sizeOfPermEndArray);
    }
}
