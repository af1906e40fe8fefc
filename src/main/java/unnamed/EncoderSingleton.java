package unnamed;

import java.io.IOException;

public final class EncoderSingleton
implements ResultTransformer {
    public static final EncoderSingleton instance = new EncoderSingleton();

    static {
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedEvent event = (EncodedEvent)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
