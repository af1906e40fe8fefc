/*
 * Lazily supplies a value from an XML bean. For index 0 it gives the number of xf entries in a
 * cell-format list, for 1 the number of cmd entries in a time-node list, and for any other index
 * the group of a schema complex type.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;

public final class XmlSizeSupplier18 implements Supplier {
    public final int index;
    public final XmlObject source;

    public XmlSizeSupplier18(XmlObject xmlObject, int i) {
        this.index = i;
        this.source = xmlObject;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The source must match the index, otherwise the cast throws ClassCastException when get
        // is called.
        switch (this.index) {
            case 0:
                CTCellXfsImpl cTCellXfsImpl = (CTCellXfsImpl) this.source;
                return Integer.valueOf(cTCellXfsImpl.sizeOfXfArray());
            case 1:
                CTTimeNodeListImpl cTTimeNodeListImpl = (CTTimeNodeListImpl) this.source;
                return Integer.valueOf(cTTimeNodeListImpl.sizeOfCmdArray());
            default:
                ComplexType complexType = (ComplexType) this.source;
                return complexType.getGroup();
        }
    }
}
