/*
 * Serves three XMLBeans element operations from one Function class: selector decides which type
 * target is cast to. Case 0 inserts a new grayscale effect, case 1 inserts a new phantom element,
 * and any other value reads a last-rendered page break, each at the Integer index given.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlEffectAccessor implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlEffectAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // selector must agree with target's runtime type, otherwise the cast throws
        // ClassCastException when apply runs.
        switch (this.selector) {
            case 0:
                return ((CTEffectContainerImpl) this.target).insertNewGrayscl((Integer) obj);
            case 1:
                return ((CTOMathArgImpl) this.target).insertNewPhant((Integer) obj);
            default:
                return ((CTRImpl) this.target).getLastRenderedPageBreakArray(((Integer) obj).intValue());
        }
    }
}
