/*
 * Consumer that removes the XMLBeans child element at the Integer index it receives: selector 0
 * removes a gray entry from a preset colour, and every other value removes a shape from a shapes
 * container.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;

public final class XmlShapeRemover2 implements Consumer {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlShapeRemover2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The cast to target's type happens only here, so a selector that does not fit target
        // fails at accept time.
        switch (this.selector) {
            case 0:
                ((CTPresetColorImpl) this.target).removeGray(((Integer) obj).intValue());
                break;
            default:
                ((ShapesTypeImpl) this.target).removeShape(((Integer) obj).intValue());
                break;
        }
    }
}
