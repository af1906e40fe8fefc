/*
 * Maps an Integer position to a call on an XMLBeans element, choosing the call by an index fixed
 * at construction. Index 0 reads a row, index 1 inserts a new moveTo element, and any other index
 * reads a moveFromRangeStart element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlArrayMapper2 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlArrayMapper2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must be the impl class that the index expects, or apply throws
        // ClassCastException. Any index other than 0 or 1, for example 2 or -1, takes the default
        // branch.
        switch (i) {
            case 0:
                return ((CTExternalSheetDataImpl) xmlComplexContentImpl).getRowArray(((Integer) obj).intValue());
            case 1:
                // Unlike the other two branches, this one changes the document by inserting an
                // element at the given position.
                return ((CTSdtContentBlockImpl) xmlComplexContentImpl).insertNewMoveTo(((Integer) obj).intValue());
            default:
                return ((CTTcImpl) xmlComplexContentImpl).getMoveFromRangeStartArray(((Integer) obj).intValue());
        }
    }
}
