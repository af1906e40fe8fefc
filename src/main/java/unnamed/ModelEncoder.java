/*
 * A singleton ResultTransformer for MessageType values. Its class initializer uses Registrar to
 * register a class map from FieldAnnotation to a Factory built with argument 1.
 */
package unnamed;

import java.io.IOException;

public final class ModelEncoder implements ResultTransformer {

    public static final ModelEncoder INSTANCE = new ModelEncoder();

    @Override
    public final void encode(Object data, Object writer) throws IOException {
        MessageType value = (MessageType) data;
        EncoderContext context = (EncoderContext) writer;
        throw null;
    }

    static {
        Registrar.register(TypeMapUtils.newClassMap(FieldAnnotation.class, new Factory(1)));
    }
}
