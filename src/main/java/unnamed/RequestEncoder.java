/*
 * Singleton ResultTransformer for RequestMessage values; loading the class registers with
 * EncoderConfig a field property keyed by ProtoTag.class with tag number 1.
 */
package unnamed;

import java.io.IOException;

public final class RequestEncoder implements ResultTransformer {

    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        EncoderConfig.register(FieldProperties.of(ProtoTag.class, new TagNumber(1)));
    }

    @Override
    public final void encode(Object messagePojo, Object valueWriter) throws IOException {
        RequestMessage message = (RequestMessage) messagePojo;
        ValueWriter writer = (ValueWriter) valueWriter;
        throw null;
    }
}
