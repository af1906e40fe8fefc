/*
 * Predicate that casts each tested object to an XMLBeans SchemaProperty and returns the verdict of
 * StscComplexTypeResolver.b for it.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;

public final class SchemaPropertyFilter implements Predicate {
    @Override
    public final boolean test(Object schemaProperty) {
        return StscComplexTypeResolver.b((SchemaProperty) schemaProperty);
    }
}
