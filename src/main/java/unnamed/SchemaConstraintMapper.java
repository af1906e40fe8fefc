/*
 * Maps an XMLBeans identity-constraint reference to the constraint component it points to, for use
 * as a stream mapping function.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaIdentityConstraint;

public final class SchemaConstraintMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return (SchemaIdentityConstraint) ((SchemaIdentityConstraint.Ref) obj).getComponent();
    }
}
