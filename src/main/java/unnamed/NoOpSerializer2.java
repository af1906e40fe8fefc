/*
 * Singleton ResultTransformer. Its static block nests ClassRegistry2.register and
 * ArgumentAdapter.adapt calls for FeatureFlag around an IntHolder of 1, adding 2, 3 and 4 outward,
 * and passes the result to FieldDescriptors.build. transform casts its arguments to ResultMessage
 * and ValueWriter and null-checks them through getClass.
 */
package unnamed;

import java.io.IOException;

public final class NoOpSerializer2 implements ResultTransformer {
    public static final NoOpSerializer2 INSTANCE = new NoOpSerializer2();

    static {
        FieldDescriptors.build(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void transform(Object obj, Object writer) throws IOException {
        ((ResultMessage) obj).getClass();
        ((ValueWriter) writer).getClass();
        throw null;
    }
}
