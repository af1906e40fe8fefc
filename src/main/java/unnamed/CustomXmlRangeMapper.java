/*
 * Maps an Integer position to an element of one of two XML bean targets, chosen by the index given
 * at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class CustomXmlRangeMapper implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public CustomXmlRangeMapper(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object position) {
        // Index 0 creates a new customXmlInsRangeEnd at the position in a CTSdtContentBlockImpl;
        // any other index reads the existing customXmlMoveFromRangeStart at that position from a
        // CTTcImpl.
        switch (this.index) {
            case 0:
                return ((CTSdtContentBlockImpl) this.target).insertNewCustomXmlInsRangeEnd(((Integer) position).intValue());
            default:
                return ((CTTcImpl) this.target).getCustomXmlMoveFromRangeStartArray(((Integer) position).intValue());
        }
    }
}
