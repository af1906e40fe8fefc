/*
 * Singleton encoder for Payload values. Its static initializer registers, for MessageType, an
 * annotation entry tagged 2 around a factory entry, and encode casts its arguments to a Payload
 * and a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeEncoder implements ResultTransformer {
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        Class<MessageType> type = MessageType.class;
        FieldRegistry.register(AnnotationEntry.of(MessageType.class, FieldTags.withTag(AnnotationEntry.of(type, new Factory(1)), 2)));
    }

    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        Payload payload = (Payload) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
