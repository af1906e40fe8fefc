/*
 * Singleton result transformer for channel records written to a data writer; loading the class
 * registers FeatureFlag through its static block.
 */
package unnamed;

import java.io.IOException;

public final class ChannelSerializer implements ResultTransformer {
    public static final ChannelSerializer INSTANCE = new ChannelSerializer();

    @Override
    public final void transform(final Object obj, final Object o2) throws IOException {
        final ChannelRecord channelRecord = (ChannelRecord) obj;
        final DataWriter dataWriter = (DataWriter) o2;
        throw null;
    }

    static {
        final Class<FeatureFlag> obj = FeatureFlag.class;
        // The inner registration with IntHolder(1) is wrapped by an argument adapter with 2 and
        // registered again before the outer Registrar call.
        Registrar.register(ClassRegistry2.register(obj, ArgumentAdapter.create(ClassRegistry2.register(obj, new IntHolder(1)), 2)));
    }
}
