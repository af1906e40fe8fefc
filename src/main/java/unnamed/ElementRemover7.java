/*
 * Removes, as a Consumer of an Integer index, one repeated child from the wrapped XMLBeans object:
 * kind 0 removes a cancel element from CTClientDataImpl, and any other kind removes a minInclusive
 * element from RestrictionTypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;

public final class ElementRemover7 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementRemover7(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object value) {
        // The target must match the implementation class for its kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                ((RestrictionTypeImpl)((Object)this.target)).removeMinInclusive((Integer)value);
                break;
            }
            case 0: {
                ((CTClientDataImpl)((Object)this.target)).removeCancel((Integer)value);
            }
        }
    }
}
