/*
 * Singleton transformer whose static initializer registers one FieldAccessor chain for FeatureFlag
 * when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class TypeRegistryWriter implements ResultTransformer {
    public static final TypeRegistryWriter INSTANCE = new TypeRegistryWriter();

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        throw null;
    }

    static {
        Class<FeatureFlag> cls = FeatureFlag.class;
        // Eleven FieldAccessor levels nest here: the innermost wraps IntHolder(1), and each outer
        // level wraps the one inside it through ArgumentAdapter.at, with 2 up to 11 going outward.
        Registrar.register(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, ArgumentAdapter.at(FieldAccessor.of(cls, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
