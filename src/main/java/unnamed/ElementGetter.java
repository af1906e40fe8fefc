/*
 * Function that fetches an element by Integer index from one of two XMLBeans beans, the type
 * chosen by variant.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class ElementGetter implements Function {
    public final int variant;
    public final XmlComplexContentImpl bean;

    public ElementGetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.bean = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Variant 0 expects a CTHyperlinkImpl and any other value a CTRunTrackChangeImpl; both
        // call getCustomXmlMoveToRangeEndArray at the index, and a null Integer fails on unboxing
        // with NullPointerException.
        switch (this.variant) {
            case 0:
                return ((CTHyperlinkImpl) this.bean).getCustomXmlMoveToRangeEndArray(((Integer) obj).intValue());
            default:
                return ((CTRunTrackChangeImpl) this.bean).getCustomXmlMoveToRangeEndArray(((Integer) obj).intValue());
        }
    }
}
