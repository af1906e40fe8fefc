/*
 * At class load, registers FeatureFlag with an IntHolder(1) through ClassRegistry2 and Registrar;
 * INSTANCE is the shared ResultTransformer instance.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder4 implements ResultTransformer {
    public static final ProtoEncoder4 INSTANCE = new ProtoEncoder4();

    static {
        Registrar.register(ClassRegistry2.forClass(FeatureFlag.class, new IntHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord record = (EncodedRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
