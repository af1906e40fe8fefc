/*
 * When the class loads, builds a chain of ClassRegistry2 entries for FeatureFlag: an IntHolder of
 * 1, wrapped by ArgumentAdapter with 2, then with 3. Only the outermost entry is registered. It
 * also exposes one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class SerializerRegistry implements ResultTransformer {

    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        // Built innermost first, because each create call takes the previous entry.
        ClassRegistry2 create = ClassRegistry2.create(FeatureFlag.class, new IntHolder(1));
        ClassRegistry2 create2 = ClassRegistry2.create(FeatureFlag.class, ArgumentAdapter.wrap(create, 2));
        Registrar.register(ClassRegistry2.create(FeatureFlag.class, ArgumentAdapter.wrap(create2, 3)));
    }

    @Override // unnamed.ResultTransformer
    public final void transform(Object obj, Object obj2) throws IOException {
        MessageValue value = (MessageValue) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
