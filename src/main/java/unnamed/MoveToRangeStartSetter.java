/*
 * A BiConsumer that replaces the child at a given Integer position in the target with the element
 * passed second. Case 0 sets a custom-XML move-to range start in a CTBdoContentRunImpl. Case 1
 * sets an sdt run in a CTOMathArgImpl. Any other value sets a blue-mod percentage in a
 * CTSchemeColorImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class MoveToRangeStartSetter implements BiConsumer {
    /**
     * This field selects the case in accept and is not the position written. The position comes
     * from accept's first argument.
     */
    public final int index;
    public final XmlComplexContentImpl xml;

    public MoveToRangeStartSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.xml = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A target or element whose type does not match the chosen case throws ClassCastException,
        // and a null first argument throws on unboxing.
        switch (this.index) {
            case 0:
                int iIntValue = ((Integer) obj).intValue();
                ((CTBdoContentRunImpl) this.xml).setCustomXmlMoveToRangeStartArray(iIntValue, (CTTrackChange) obj2);
                break;
            case 1:
                int iIntValue2 = ((Integer) obj).intValue();
                ((CTOMathArgImpl) this.xml).setSdtArray(iIntValue2, (CTSdtRun) obj2);
                break;
            default:
                int iIntValue3 = ((Integer) obj).intValue();
                ((CTSchemeColorImpl) this.xml).setBlueModArray(iIntValue3, (CTPercentage) obj2);
                break;
        }
    }
}
