/*
 * Singleton ResultTransformer for Event values; loading the class registers an encoder for
 * ShapeRecord built from FieldEncoder(1).
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements ResultTransformer {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Runs once when the class initializes, after INSTANCE has been created.
        EncoderConfig.register(EncoderBuilder.forType(ShapeRecord.class, new FieldEncoder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Event event = (Event) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
