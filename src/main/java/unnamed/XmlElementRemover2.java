/*
 * Consumer that removes the element at an Integer index: variant 0 removes a property from a
 * CTPropertiesImpl target, and any other variant removes an alphaMod from a CTSRgbColorImpl
 * target. The variant is fixed at construction and the target must match it, or the cast fails.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;

public final class XmlElementRemover2 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlElementRemover2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((CTPropertiesImpl) this.target).removeProperty(((Integer) obj).intValue());
                return;
            default:
                ((CTSRgbColorImpl) this.target).removeAlphaMod(((Integer) obj).intValue());
                return;
        }
    }
}
