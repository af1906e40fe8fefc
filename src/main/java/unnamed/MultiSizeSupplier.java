/*
 * Counts the children in one repeated array of the wrapped XmlBeans object, picked by kind. Kind 0
 * counts the lum elements of a DrawingML blip. Kind 1 counts the customXmlInsRangeStart elements
 * of a math argument. Other kinds count the refBy elements of a Visio cell. The object must have
 * the type its kind expects, or the cast throws.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class MultiSizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public MultiSizeSupplier(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }

    @Override
    public final Object get() {
        int n;
        switch (this.kind) {
            case 0:
                CTBlipImpl blip = (CTBlipImpl) this.xmlObject;
                n = blip.sizeOfLumArray();
                break;
            case 1:
                CTOMathArgImpl arg = (CTOMathArgImpl) this.xmlObject;
                n = arg.sizeOfCustomXmlInsRangeStartArray();
                break;
            default:
                CellTypeImpl cell = (CellTypeImpl) this.xmlObject;
                n = cell.sizeOfRefByArray();
                break;
        }
        // The count is boxed to Integer for the raw Supplier.
        return n;
    }
}
