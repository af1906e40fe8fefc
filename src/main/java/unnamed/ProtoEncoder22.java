/*
 * Declares a singleton ResultTransformer whose class initializer registers a binding for
 * FeatureFlag, built with an IntHolder of 1, through Registrar.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder22 implements ResultTransformer {

    public static final ProtoEncoder22 INSTANCE = new ProtoEncoder22();

    static {
        // Runs once, when the class is first initialized.
        Registrar.register(ClassRegistry2.of(FeatureFlag.class, new IntHolder(1)));
    }

    @Override
    public final void encode(Object value, Object obj) throws IOException {
        FeatureFlagMessage message = (FeatureFlagMessage) value;
        ValueWriter valueEncoderContext = (ValueWriter) obj;
        throw null;
    }
}
