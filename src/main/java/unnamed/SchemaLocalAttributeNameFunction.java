/*
 * java.util.function.Function that maps each SchemaLocalAttribute to its name.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.SchemaLocalAttribute;

public final class SchemaLocalAttributeNameFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Inputs that are not SchemaLocalAttribute fail with a ClassCastException.
        return ((SchemaLocalAttribute) obj).getName();
    }
}
