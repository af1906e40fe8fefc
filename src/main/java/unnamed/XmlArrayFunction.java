/*
 * Maps an Integer position to an element of an XMLBeans object, with the operation picked by the
 * index given at construction. Indexes 0 and 1 read an existing element: a move-to-range-end from
 * a math argument, or a deleted-text element from a run. Any other index inserts a new custom-XML
 * insert-range-start into a table.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlArrayFunction implements Function {
    public final int switchIndex;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction(XmlComplexContentImpl obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchIndex) {
            case 0:
                // Unboxing throws NullPointerException on a null argument, and an index past the
                // array size makes the getter fail.
                return ((CTOMathArgImpl) this.target)
                        .getMoveToRangeEndArray(((Integer) obj).intValue());
            case 1:
                return ((CTRImpl) this.target).getDelTextArray(((Integer) obj).intValue());
            default:
                // The boxed Integer is unboxed at the call, so a null argument fails here as well.
                return ((CTTblImpl) this.target).insertNewCustomXmlInsRangeStart((Integer) obj);
        }
    }
}
