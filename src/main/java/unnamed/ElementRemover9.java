/*
 * Wraps one XMLBeans complex-content element as a Consumer that removes the child at a boxed
 * Integer index. Variant 0 removes an insertion entry from bidirectional-override run content;
 * every other variant removes a green entry from an scRGB color.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ElementRemover9 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl owner;

    public ElementRemover9(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index) {
        // The owner must match the variant's cast.
        switch (this.variant) {
            case 0:
                ((CTBdoContentRunImpl) this.owner).removeIns(((Integer) index).intValue());
                return;
            default:
                ((CTScRgbColorImpl) this.owner).removeGreen(((Integer) index).intValue());
                return;
        }
    }
}
