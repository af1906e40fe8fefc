/*
 * Routes a BiConsumer call that takes an Integer position and an element to one of two XML-bean
 * array setters. The index fixed at construction picks the setter for every accept call, so target
 * must be the matching implementation class or the cast fails.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMR;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;

public final class ArrayElementSetter3 implements BiConsumer {

    public final int index;
    public final XmlComplexContentImpl target;

    public ArrayElementSetter3(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object obj) {
        // Index 0 sets an mr entry on a math element. Any other index treats target as an scRGB
        // color and sets a saturation entry.
        switch (this.index) {
            case 0:
                ((CTMImpl) target).setMrArray(((Integer) index).intValue(), (CTMR) obj);
                return;
            default:
                ((CTScRgbColorImpl) target).setSatArray(((Integer) index).intValue(), (CTPercentage) obj);
                return;
        }
    }
}
