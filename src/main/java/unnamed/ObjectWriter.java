/*
 * Provides one shared ResultTransformer instance. Loading the class also runs a static block that
 * registers a FeatureFlag binding with Registrar, so the registration happens once, during class
 * initialization, after INSTANCE is created.
 */
package unnamed;

import java.io.IOException;

public final class ObjectWriter implements ResultTransformer {

    public static final ObjectWriter INSTANCE = new ObjectWriter();

    static {
        Registrar.register(
                ClassRegistry2.bind(
                        FeatureFlag.class,
                        ArgumentAdapter.wrap(
                                ClassRegistry2.bind(FeatureFlag.class, new IntHolder(1)),
                                2
                        )
                )
        );
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        EncodedPayload payload = (EncodedPayload) obj;
        ValueWriter serializer = (ValueWriter) obj2;
        throw null;
    }
}
