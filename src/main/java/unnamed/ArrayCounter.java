/*
 * Reports how many child elements of one kind an XMLBeans object holds, choosing the element kind
 * and the target's concrete type from the kind code fixed at construction.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class ArrayCounter implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final Object get() {
        // Kind 0 counts page elements and kind 1 counts borderbottom elements; any other code
        // counts choice elements. The target must match the type cast for its kind, or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return ((CTClientDataImpl) this.target).sizeOfPageArray();
            case 1:
                return ((CTRoundRectImpl) this.target).sizeOfBorderbottomArray();
            default:
                return ((RealGroupImpl) this.target).sizeOfChoiceArray();
        }
    }

    public ArrayCounter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
