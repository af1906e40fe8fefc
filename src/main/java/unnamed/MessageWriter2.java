/*
 * Singleton ResultTransformer for EmptyHolder16 values. Its static initializer registers, through
 * Registrar, a three-level ClassRegistry2 map keyed by FeatureFlag, with the inner levels wrapped
 * by ArgumentAdapter using 2 and 3 around an IntHolder(1).
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter2 implements ResultTransformer {
    public static final MessageWriter2 INSTANCE;

    static {
        MessageWriter2 writer = new MessageWriter2();
        INSTANCE = writer;

        Class<FeatureFlag> flagClass = FeatureFlag.class;
        Class<FeatureFlag> flagClass2 = FeatureFlag.class;

        // Registration happens once, when the class is first loaded and INSTANCE is set.
        Registrar.register(ClassRegistry2.create(
                FeatureFlag.class,
                ArgumentAdapter.wrap(
                        ClassRegistry2.create(
                                flagClass2,
                                ArgumentAdapter.wrap(ClassRegistry2.create(flagClass, new IntHolder(1)), 2)
                        ),
                        3
                )
        ));
    }

    @Override
    public final void write(final Object obj, final Object obj2) throws IOException {
        EmptyHolder16 holder = (EmptyHolder16) obj;
        ValueWriter w = (ValueWriter) obj2;

        throw null;
    }
}
