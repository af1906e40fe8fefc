/*
 * A BiConsumer that replaces an indexed child of an XML element, chosen by variant. 0 sets a
 * customXmlInsRangeEnd entry on a CTOMathImpl; any other value sets a kern entry on a CTRPrImpl.
 * The first argument is unboxed as the index, and the second is the new element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlFieldSetter implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlFieldSetter(XmlComplexContentImpl impl, int i) {
        variant = i;
        target = impl;
    }

    @Override
    public final void accept(Object o, Object o1) {
        int variant = this.variant;
        XmlComplexContentImpl target = this.target;
        // The casts follow the variant, so a target of the other class throws ClassCastException,
        // and a null index throws NullPointerException when unboxed.
        switch (variant) {
            case 0:
                ((CTOMathImpl) target).setCustomXmlInsRangeEndArray(((Integer) o).intValue(), (CTMarkup) o1);
                return;
            default:
                ((CTRPrImpl) target).setKernArray(((Integer) o).intValue(), (CTHpsMeasure) o1);
                return;
        }
    }
}
