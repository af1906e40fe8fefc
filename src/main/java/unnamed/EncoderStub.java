/*
 * Singleton ResultTransformer whose static initializer registers a FeatureFlag chain with
 * Registrar when the class loads: the innermost ClassRegistry2 holds IntHolder(1), and it is
 * wrapped and tagged with 2 and then with 3.
 */
package unnamed;

import java.io.IOException;

public final class EncoderStub implements ResultTransformer {
    public static final EncoderStub INSTANCE;

    static {
        INSTANCE = new EncoderStub();
        Registrar.register(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.tag(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.tag(ClassRegistry2.with(FeatureFlag.class, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final EncodableMessage message = (EncodableMessage)o;
        final ValueWriter valueWriter = (ValueWriter)o2;
        throw null;
    }
}
