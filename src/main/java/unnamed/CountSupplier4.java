/*
 * Supplies, on each get(), the current size of one repeated element array on an XML bean, boxed as
 * an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class CountSupplier4 implements Supplier {

    public final int kind;

    public final XmlComplexContentImpl target;

    public CountSupplier4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {

        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 expects a CTBdoContentRunImpl and counts its proof-error entries. Any other kind
        // expects a CTScRgbColorImpl and counts its gamma entries. A target of the other class
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                CTBdoContentRunImpl ctBdoContentRunImpl = (CTBdoContentRunImpl) target;
                return Integer.valueOf(ctBdoContentRunImpl.sizeOfProofErrArray());
            default:
                CTScRgbColorImpl scRgbColor = (CTScRgbColorImpl) target;
                return Integer.valueOf(scRgbColor.sizeOfGammaArray());
        }
    }
}
