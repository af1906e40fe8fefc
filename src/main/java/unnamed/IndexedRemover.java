/*
 * Removes the element at a given position from a repeated child list of an XML-bean object. The
 * index fixed at construction picks among three target types and their remove methods.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class IndexedRemover implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedRemover(final XmlComplexContentImpl target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // Index 0 and 1 select the first two cases and any other value the last. The argument must
        // be an Integer: null fails on unboxing, and a mismatched target type throws
        // ClassCastException.
        switch (this.index) {
            case 0: {
                ((CTFillStyleListImpl) this.target).removeBlipFill((int) o);
                return;
            }
            case 1: {
                ((CTOMathImpl) this.target).removeCustomXmlMoveFromRangeEnd((int) o);
                return;
            }
            default: {
                ((CTTimeNodeListImpl) this.target).removeAnimClr((int) o);
                return;
            }
        }
    }
}
