/*
 * Singleton ResultTransformer. Its static initializer registers FeatureFlag four times with field
 * tags 1 to 4 and then finishes the schema. Its write method casts both arguments and then throws.
 */
package unnamed;

import java.io.IOException;

public final class SchemaWriter3 implements ResultTransformer {
    public static final SchemaWriter3 INSTANCE = new SchemaWriter3();

    static {
        Class<FeatureFlag> firstType = FeatureFlag.class;
        Class<FeatureFlag> secondType = FeatureFlag.class;
        Class<FeatureFlag> thirdType = FeatureFlag.class;
        // The nesting runs inside out. The first registration carries IntHolder(1), and each
        // withIndex adds tags 2, 3 and 4 before the next registration wraps it.
        SchemaFinalizer.finish(ClassRegistry2.register(FeatureFlag.class, FieldTag.withIndex(ClassRegistry2.register(thirdType, FieldTag.withIndex(ClassRegistry2.register(secondType, FieldTag.withIndex(ClassRegistry2.register(firstType, new IntHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void write(Object value, Object target) throws IOException {
        // Arguments of the wrong type throw ClassCastException here, before the throw is reached.
        SchemaRecord record = (SchemaRecord) value;
        WriteContext context = (WriteContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
