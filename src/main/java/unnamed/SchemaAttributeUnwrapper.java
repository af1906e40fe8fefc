/*
 * Unwraps a SchemaGlobalAttribute.Ref into its SchemaGlobalAttribute; other input types throw
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaGlobalAttribute;

public final class SchemaAttributeUnwrapper implements Function {
    public Object apply(Object ref) {
        return (SchemaGlobalAttribute) ((SchemaGlobalAttribute.Ref) ref).getComponent();
    }
}
