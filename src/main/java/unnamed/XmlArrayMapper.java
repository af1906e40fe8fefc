/*
 * A Function that sends an Integer index to one of four XMLBeans operations on a fixed source
 * object, chosen by a selector set at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlArrayMapper implements Function {
    public final int selector;
    public final XmlComplexContentImpl source;

    public XmlArrayMapper(XmlComplexContentImpl source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        XmlComplexContentImpl impl = this.source;
        // Selectors 0 to 2 pick their cases, and every other value, negatives included, falls to
        // the default cast; a source of the wrong implementation class throws ClassCastException,
        // and a null argument throws NullPointerException on unboxing.
        switch (i) {
            case 0:
                return ((CTBodyImpl) impl).getMoveToRangeStartArray(((Integer) obj).intValue());
            case 1:
                return ((CTFFDataImpl) impl).getEnabledArray(((Integer) obj).intValue());
            case 2:
                // Unlike the other cases, this one inserts a new element at the index instead of
                // reading an array entry.
                return ((CTOMathImpl) impl).insertNewCustomXmlMoveFromRangeStart((Integer) obj);
            default:
                return ((CTSdtContentCellImpl) impl).getMoveToRangeEndArray(((Integer) obj).intValue());
        }
    }
}
