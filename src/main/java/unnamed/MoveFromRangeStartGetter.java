/*
 * A Function from an Integer index to a child element, chosen by kind. Kind 0 reads the existing
 * custom-XML move-from range start at that index in a CTFtnEdnImpl. Any other kind inserts a new
 * vertAlign at that index in a CTRPrOriginalImpl and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class MoveFromRangeStartGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public MoveFromRangeStartGetter(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // A target of the wrong type for its kind throws ClassCastException, and a null index
        // throws on unboxing.
        switch (this.kind) {
            case 0:
                return ((CTFtnEdnImpl) this.target).getCustomXmlMoveFromRangeStartArray(((Integer) obj).intValue());
            default:
                return ((CTRPrOriginalImpl) this.target).insertNewVertAlign(((Integer) obj).intValue());
        }
    }
}
