/*
 * Function from an Integer index to a child of an XML bean, with kind choosing the target list.
 * Kind 0 inserts a new solid fill into a fill style list, kind 1 reads an entry of a content
 * cell's del array, and any other kind inserts a new excl node into a time node list.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlListFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlListFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 1 only reads; every other kind adds a child at the index and returns it.
        switch (i) {
            case 0:
                return ((CTFillStyleListImpl) xmlComplexContentImpl).insertNewSolidFill(((Integer) obj).intValue());
            case 1:
                return ((CTSdtContentCellImpl) xmlComplexContentImpl).getDelArray(((Integer) obj).intValue());
            default:
                return ((CTTimeNodeListImpl) xmlComplexContentImpl).insertNewExcl(((Integer) obj).intValue());
        }
    }
}
