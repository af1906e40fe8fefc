/*
 * Wraps one XML bean as a Function from an Integer index to an element, and kind picks both the
 * bean class to cast to and the call. Kinds 0 to 2 read the textHAlign, clientData or shadow
 * element at the index. Kind 3 inserts a new textdata element. Any other kind reads a sequence
 * element from a RealGroupImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ArrayGetterFunction4 implements Function {
    public final int kind;

    /**
     * Must be an instance of the class that kind selects, or apply fails with ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public ArrayGetterFunction4(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.target = xmlObject;
    }

    @Override
    public final Object apply(Object obj) {
        return switch (this.kind) {
            case 0 -> ((CTClientDataImpl) this.target).getTextHAlignArray(
                    ((Integer) obj).intValue());
            case 1 -> ((CTGroupImpl) this.target).getClientDataArray(
                    ((Integer) obj).intValue());
            case 2 -> ((CTParaRPrImpl) this.target).getShadowArray(
                    ((Integer) obj).intValue());
            case 3 -> ((CTRoundRectImpl) this.target).insertNewTextdata(
                    (Integer) obj);
            default -> ((RealGroupImpl) this.target).getSequenceArray(
                    ((Integer) obj).intValue());
        };
    }
}
