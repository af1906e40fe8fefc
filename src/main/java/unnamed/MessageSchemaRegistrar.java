/*
 * Shared transformer for MessageRecord values. Loading the class registers with Registrar a
 * FieldAnnotation entry built from field number 1, wrapped in tag 2 and then in tag 3.
 */
package unnamed;

import java.io.IOException;

public final class MessageSchemaRegistrar implements ResultTransformer {
    public static final MessageSchemaRegistrar instance = new MessageSchemaRegistrar();

    static {
        // Runs once, when the class is initialized, which happens no later than the first access
        // to instance.
        Registrar.register(TypedEntry.of(FieldAnnotation.class, EntryTag.with(TypedEntry.of(FieldAnnotation.class,
                EntryTag.with(TypedEntry.of(FieldAnnotation.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageRecord message = (MessageRecord) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
