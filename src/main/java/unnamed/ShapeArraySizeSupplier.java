/*
 * Boxes the size of one repeated child array of the wrapped XML bean, chosen by kind: 0 counts
 * polylines in a VML group, 1 counts cs elements of paragraph run properties, and any other value
 * counts textpath elements of a VML shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ShapeArraySizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public ShapeArraySizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            return Integer.valueOf(((CTGroupImpl) this.element).sizeOfPolylineArray());
        }
        if (i == 1) {
            return Integer.valueOf(((CTParaRPrImpl) this.element).sizeOfCsArray());
        }
        // The element must match its kind's type, or each get throws ClassCastException.
        return Integer.valueOf(((CTShapeImpl) this.element).sizeOfTextpathArray());
    }
}
