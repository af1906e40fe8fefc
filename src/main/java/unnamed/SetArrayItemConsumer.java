/*
 * Two-argument consumer over an XMLBeans element, with its action fixed by the selector given at
 * construction. Selector 0 sets the sheet view at the given position of a CTSheetViewsImpl. Any
 * other selector sets the max-exclusive facet at that position of a RestrictionTypeImpl. The first
 * argument is the Integer position and the second is the element to store.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;

public final class SetArrayItemConsumer implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public SetArrayItemConsumer(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                ((CTSheetViewsImpl) this.target).setSheetViewArray(((Integer) obj).intValue(), (CTSheetView) obj2);
                return;
            default:
                ((RestrictionTypeImpl) this.target).setMaxExclusiveArray(((Integer) obj).intValue(), (Facet) obj2);
                return;
        }
    }
}
