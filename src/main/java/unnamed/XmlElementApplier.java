/*
 * Adapts one of three XMLBeans element calls to a Function over an Integer index, with the call
 * fixed by kind at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlElementApplier implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlElementApplier(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 inserts a new ahXY at the index, kind 1 inserts a new moveToRangeStart, and any
        // other kind returns the comp element there; a wrong target type fails the cast and a null
        // index fails on unboxing.
        switch (kind) {
            case 0:
                return ((CTAdjustHandleListImpl) target).insertNewAhXY((Integer) index);
            case 1:
                return ((CTCustomXmlRunImpl) target).insertNewMoveToRangeStart((Integer) index);
            default:
                return ((CTSRgbColorImpl) target).getCompArray(((Integer) index).intValue());
        }
    }
}
