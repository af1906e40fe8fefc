/*
 * Index function that inserts a new child into a bound XML element and returns it: kind 0 adds a p
 * to a CTBodyImpl, and any other kind adds an outerShdw to a CTEffectContainerImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlInsertFunction16 implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    public XmlInsertFunction16(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (i) {
            case 0:
                // The argument is the insertion index; a mismatched element class or a non-Integer
                // argument fails with ClassCastException.
                return ((CTBodyImpl) xmlComplexContentImpl).insertNewP(((Integer) obj).intValue());
            default:
                return ((CTEffectContainerImpl) xmlComplexContentImpl).insertNewOuterShdw(((Integer) obj).intValue());
        }
    }
}
