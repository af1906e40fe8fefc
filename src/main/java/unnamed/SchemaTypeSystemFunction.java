/*
 * Adapts SchemaTypeSystemImpl.c to java.util.function.Function by casting its argument to List;
 * any other type throws ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;

public final class SchemaTypeSystemFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return SchemaTypeSystemImpl.c((List) obj);
    }
}
