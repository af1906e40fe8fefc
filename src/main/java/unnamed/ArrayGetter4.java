/*
 * Adapts an indexed XMLBeans getter to java.util.function.Function: apply takes a boxed Integer
 * index and returns that element from one of two array properties, chosen by kind at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class ArrayGetter4 implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public ArrayGetter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 reads the alpha-floor array of a CTBlipImpl and any other kind reads the tint
        // array of a CTSchemeColorImpl, so target must have the matching type or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return ((CTBlipImpl) xmlComplexContentImpl).getAlphaFloorArray(((Integer) obj).intValue());
            default:
                return ((CTSchemeColorImpl) xmlComplexContentImpl).getTintArray(((Integer) obj).intValue());
        }
    }
}
