/*
 * A Function whose index picks one element operation on the wrapped impl, with the Integer
 * argument as the position. Index 0 inserts a blip fill, 1 a move-from range end, and any other
 * value except 2 an animated color. Index 2 reads one move-to item instead.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlAccessorFunction implements Function {
    public final int index;
    public final XmlComplexContentImpl impl;

    public XmlAccessorFunction(final XmlComplexContentImpl impl, final int index) {
        this.index = index;
        this.impl = impl;
    }

    @Override
    public final Object apply(final Object value) {
        final int n = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // Each case casts impl to a different class, so a mismatched index throws
        // ClassCastException. A null argument throws when unboxed, and negative indexes take the
        // default branch.
        switch (n) {
            case 0:
                return ((CTFillStyleListImpl) xmlComplexContentImpl).insertNewBlipFill((Integer) value);
            case 1:
                return ((CTOMathImpl) xmlComplexContentImpl).insertNewCustomXmlMoveFromRangeEnd((Integer) value);
            case 2:
                return ((CTSdtContentCellImpl) xmlComplexContentImpl).getMoveToArray(((Integer) value).intValue());
            default:
                return ((CTTimeNodeListImpl) xmlComplexContentImpl).insertNewAnimClr((Integer) value);
        }
    }
}
