/*
 * A Function keyed by index over an XmlBeans element, with the input Integer as a position. Index
 * 0 reads the run at that position in a hyperlink. Any other index inserts a new
 * move-from-range-start at that position in a smart-tag run and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class RunFunction implements Function {

    public final int index;

    public final XmlComplexContentImpl target;

    public RunFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        index = i;
        target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (index) {
            case 0:
                return ((CTHyperlinkImpl) target).getRArray((Integer) obj);
            default:
                // Unlike the index 0 branch, this branch modifies the target document.
                return ((CTSmartTagRunImpl) target).insertNewMoveFromRangeStart((Integer) obj);
        }
    }
}
