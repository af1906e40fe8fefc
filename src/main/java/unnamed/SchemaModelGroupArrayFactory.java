/*
 * An IntFunction that allocates an empty SchemaModelGroup array of the given length, for typed
 * toArray calls.
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;

public final class SchemaModelGroupArrayFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        int dataBabe = SchemaTypeSystemImpl.DATA_BABE;
        return new SchemaModelGroup[size];
    }
}
