/*
 * Consumer that removes the child element at an Integer index from one of two XMLBeans beans, the
 * type chosen by variant.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ElementRemover2 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl bean;

    public ElementRemover2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.bean = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0 expects a CTSRgbColorImpl and removes a lumOff entry; any other value expects
        // a CTSmartTagRunImpl and removes an oMath entry. A bean of the other type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((CTSRgbColorImpl) this.bean).removeLumOff(((Integer) obj).intValue());
                return;
            default:
                ((CTSmartTagRunImpl) this.bean).removeOMath(((Integer) obj).intValue());
                return;
        }
    }
}
