/*
 * Singleton ResultTransformer. Loading the class first creates INSTANCE and then, in the static
 * block, hands a descriptor built from FeatureFlag.class to Registrar.a once.
 */
package unnamed;

import java.io.IOException;

public final class SchemaEncoder implements ResultTransformer {
    public static final SchemaEncoder INSTANCE = new SchemaEncoder();

    static {
        Registrar.a(ClassRegistry2.a(FeatureFlag.class, ArgumentAdapter.a(ClassRegistry2.a(FeatureFlag.class, new IntHolder(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedRecord value = (EncodedRecord) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
