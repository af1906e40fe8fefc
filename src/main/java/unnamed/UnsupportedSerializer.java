/*
 * Singleton transformer. Its static initializer registers a nested entry for FeatureFlag types,
 * with the innermost level tagged 1.
 */
package unnamed;

import java.io.IOException;

public final class UnsupportedSerializer implements ResultTransformer {
    public final static UnsupportedSerializer INSTANCE;

    static {
        INSTANCE = new UnsupportedSerializer();
        Class<FeatureFlag> innerType = FeatureFlag.class;
        Class<FeatureFlag> middleType = FeatureFlag.class;
        // The entry is built inside out: innerType with tag 1, adapted with 2, wrapped in
        // middleType, adapted with 3, and then wrapped in the outer FeatureFlag entry.
        Registrar.register(ClassRegistry2.create(FeatureFlag.class,
                ArgumentAdapter.adapt(ClassRegistry2.create(middleType,
                        ArgumentAdapter.adapt(ClassRegistry2.create(innerType, new IndexedTag(1)), 2)), 3)));
    }

    @Override
    public final void transform(Object value, Object data) throws IOException {
        TraversalOptions traversal = (TraversalOptions) value;
        ValueWriter writer = (ValueWriter) data;
        throw null;
    }
}
