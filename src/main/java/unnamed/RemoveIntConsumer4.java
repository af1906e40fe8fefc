/*
 * Consumer that removes an Integer value from an XML bean and picks the bean type by kind. Kind 0
 * calls removeSecurityDescriptor on a CTProtectedRangeImpl, and every other kind calls removeInv
 * on a CTSRgbColorImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

public final class RemoveIntConsumer4 implements Consumer {
    /**
     * Chooses both the cast applied to target and the method called on it.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveIntConsumer4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            // A target that is not a CTProtectedRangeImpl throws ClassCastException here.
            case 0:
                ((CTProtectedRangeImpl) xmlComplexContentImpl).removeSecurityDescriptor((Integer) obj);
                return;
            // Every nonzero kind lands here.
            default:
                ((CTSRgbColorImpl) xmlComplexContentImpl).removeInv((Integer) obj);
                return;
        }
    }
}
