/*
 * Function whose behaviour is chosen by a selector fixed at construction. It casts the held
 * XmlBeans object to one of two generated types and calls an index-taking method on it with the
 * Integer argument.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlAccessor implements Function {
    public final int a;
    public final XmlComplexContentImpl b;

    public XmlAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.a = i;
        this.b = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        XmlComplexContentImpl xmlComplexContentImpl = this.b;
        // Case 0 inserts a new lumOff at the index of a CTSchemeColorImpl; any other value, such
        // as 1, reads the custom XML move-from range end at that index of a CTTblImpl. A held
        // object of the wrong type fails with ClassCastException.
        switch (i) {
            case 0:
                return ((CTSchemeColorImpl) xmlComplexContentImpl).insertNewLumOff(((Integer) obj).intValue());
            default:
                return ((CTTblImpl) xmlComplexContentImpl).getCustomXmlMoveFromRangeEndArray(((Integer) obj).intValue());
        }
    }
}
