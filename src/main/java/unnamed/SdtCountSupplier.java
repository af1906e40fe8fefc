/*
 * Supplier that returns a count from a wrapped XML bean as a boxed Integer. Kind 0 counts the
 * structured-document entries of a footnote or endnote, and any other kind counts the shadow
 * entries of a rectangle shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class SdtCountSupplier implements Supplier {
    public SdtCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int n2) {
        super();
        this.kind = n2;
        this.element = xmlComplexContentImpl;
    }

    public final XmlComplexContentImpl element;

    public final int kind;

    @Override
    public final Object get() {
        // If kind does not match element's actual type, get throws ClassCastException.
        switch (kind) {
            case 0:
                return ((CTFtnEdnImpl) element).sizeOfSdtArray();
            default:
                return ((CTRectImpl) element).sizeOfShadowArray();
        }
    }
}
