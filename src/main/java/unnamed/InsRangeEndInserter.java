/*
 * Applies one of four XMLBeans calls to a fixed target, chosen by kind at construction, and passes
 * the function's argument as an int position. Kinds 0 to 2 insert a new element at that position
 * and return it. Every other kind returns the element read from the blue-offset array at that
 * index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class InsRangeEndInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public InsRangeEndInserter(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target is cast to the type its kind expects, so a mismatched pair throws
        // ClassCastException; a null or non-Integer argument throws as well.
        switch (this.kind) {
            case 0:
                return ((CTBdoContentRunImpl) this.target).insertNewCustomXmlInsRangeEnd(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) this.target).insertNewSmartTag(((Integer) obj).intValue());
            case 2:
                return ((CTRImpl) this.target).insertNewNoBreakHyphen(((Integer) obj).intValue());
            default:
                return ((CTSchemeColorImpl) this.target).getBlueOffArray(((Integer) obj).intValue());
        }
    }
}
