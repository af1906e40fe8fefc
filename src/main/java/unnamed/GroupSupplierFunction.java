/*
 * Function that calls get on the Supplier it receives and casts the result to an XMLBeans Group; a
 * result of another type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.Group;

public final class GroupSupplierFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        Group xgroup = (Group) ((Supplier) obj).get();
        return xgroup;
    }
}
