/*
 * Reports the length of one repeated child array of the wrapped XmlBeans object, chosen by kind:
 * kind 0 counts the bar elements of a math object, and any other kind counts the bCs elements of
 * run properties.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class ArraySizeSupplier10 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public ArraySizeSupplier10(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }

    @Override
    public final Object get() {
        // If kind does not match the object's concrete type, the cast throws ClassCastException.
        // The int count is boxed to satisfy the raw Supplier.
        switch (this.kind) {
            case 0:
                CTOMathImpl math = (CTOMathImpl) this.xmlObject;
                return math.sizeOfBarArray();
            default:
                CTRPrImpl rPr = (CTRPrImpl) this.xmlObject;
                return rPr.sizeOfBCsArray();
        }
    }
}
