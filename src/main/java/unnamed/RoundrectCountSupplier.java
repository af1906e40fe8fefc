/*
 * Supplies a child-element count from an XMLBeans object, chosen by kind. Kind 0 counts the
 * roundrect elements of a CTGroupImpl, and any other value counts the subDoc elements of a
 * CTSdtContentRunImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RoundrectCountSupplier implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl target;

    public RoundrectCountSupplier(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get(){
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        int count;
        // The target must be the class its kind expects, or the cast throws ClassCastException;
        // for example, kind 1 with a CTGroupImpl fails.
        switch (kind) {
            case 0: count = ((CTGroupImpl) target).sizeOfRoundrectArray(); break;
            default: count = ((CTSdtContentRunImpl)target).sizeOfSubDocArray();
        }
        return count;
    }
}
