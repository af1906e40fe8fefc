/*
 * Supplier that reports an XMLBeans element count chosen by kind: 0 counts strike entries on
 * original paragraph run properties, and any other value counts maxLength facets on a schema
 * restriction.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class SizeOfStrikeArraySupplier implements Supplier {
    // Selects which element's array size is reported
    public final int kind;

    /**
     * The object must be a CTParaRPrOriginalImpl for kind 0 and a
     * RestrictionDocumentImpl.RestrictionImpl otherwise, or get throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public SizeOfStrikeArraySupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        kind = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfMaxLengthArray;
        switch (kind) {
            case 0:
                sizeOfMaxLengthArray = ((CTParaRPrOriginalImpl) target).sizeOfStrikeArray();
                break;
            default:
                sizeOfMaxLengthArray = ((RestrictionDocumentImpl.RestrictionImpl) target).sizeOfMaxLengthArray();
                break;
        }
        // sizeOfMaxLengthArray holds whichever count the switch chose, including the strike count
        // for kind 0.
        return Integer.valueOf(sizeOfMaxLengthArray);
    }
}
