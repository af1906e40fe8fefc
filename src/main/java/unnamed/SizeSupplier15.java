/*
 * Reports the size of one of three XMLBeans arrays chosen by kind, boxed as Integer. Kind 0 gives
 * the scheme count of a CTFont and kind 1 the ins count of a CTSdtContentCell. Any other kind
 * gives the attribute count of an ExtensionType.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ExtensionTypeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class SizeSupplier15 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl list;

    public SizeSupplier15(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.list = xmlComplexContentImpl;
    }

    public final Object get() {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.list;
        // Each branch casts list to the class its kind implies, so a mismatched pair fails with
        // ClassCastException; an empty array yields 0.
        switch (i) {
            case 0:
                return Integer.valueOf(((CTFontImpl) xmlComplexContentImpl).sizeOfSchemeArray());
            case 1:
                return Integer.valueOf(((CTSdtContentCellImpl) xmlComplexContentImpl).sizeOfInsArray());
            default:
                return Integer.valueOf(((ExtensionTypeImpl) xmlComplexContentImpl).sizeOfAttributeArray());
        }
    }
}
