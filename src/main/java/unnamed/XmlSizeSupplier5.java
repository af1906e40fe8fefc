/*
 * Delays one of three lookups on an XML object until get is called. The kind value picks the
 * lookup and fixes the type the target is cast to.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlSizeSupplier5 implements Supplier {
    public final int kind;
    public final XmlObject target;

    public XmlSizeSupplier5(XmlObject xmlObject, int kind) {
        this.kind = kind;
        this.target = xmlObject;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlObject xmlObject = this.target;
        switch (kind) {
            // Kind 0 counts the math object's custom XML move-to range end elements and returns
            // the count as an Integer.
            case 0:
                return Integer.valueOf(((CTOMathImpl) xmlObject).sizeOfCustomXmlMoveToRangeEndArray());
            case 1:
                // Kind 1 counts the run properties' double-strike elements.
                return Integer.valueOf(((CTRPrImpl) xmlObject).sizeOfDstrikeArray());
            // Any other kind returns the complex type's choice rather than a count, so callers get
            // a different result type here.
            default:
                return ((ComplexType) xmlObject).getChoice();
        }
    }
}
