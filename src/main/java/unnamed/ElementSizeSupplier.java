/*
 * Supplier that reports, boxed as an Integer, how many child elements of one kind an XML bean
 * holds. Kind 0 counts border-left entries on a line shape; any other kind counts footnote
 * references on a math run.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class ElementSizeSupplier implements Supplier {
    public final XmlComplexContentImpl target;
    public final int kind;

    public ElementSizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        XmlComplexContentImpl xmlComplexContentImpl;
        int n;
        // The target must be an instance of the class the kind expects, or the cast throws
        // ClassCastException; for example, kind 1 with a CTLineImpl target fails this way.
        switch (this.kind) {
            default: {
                xmlComplexContentImpl = this.target;
                n = ((CTRImpl)xmlComplexContentImpl).sizeOfFootnoteRefArray();
                break;
            }
            case 0: {
                xmlComplexContentImpl = this.target;
                n = ((CTLineImpl)xmlComplexContentImpl).sizeOfBorderleftArray();
            }
        }
        return n;
    }
}
