/*
 * Maps an Integer position to an element of an XMLBeans object, with the operation picked by the
 * index given at construction. Index 0 reads an existing underline element of a spreadsheet font.
 * Index 1 inserts a new position element into run properties, and any other index inserts a new
 * sequence node into a time-node list.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlDispatchFunction implements Function {
    public final int switchIndex;
    public final XmlComplexContentImpl target;

    public XmlDispatchFunction(XmlComplexContentImpl obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchIndex) {
            case 0:
                // Only this branch reads an existing element; the other two add a new one at the
                // given position.
                return ((CTFontImpl) this.target).getUArray(((Integer) obj).intValue());
            case 1:
                return ((CTRPrImpl) this.target).insertNewPosition((Integer) obj);
            default:
                return ((CTTimeNodeListImpl) this.target).insertNewSeq((Integer) obj);
        }
    }
}
