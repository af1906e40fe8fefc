/*
 * Singleton ResultTransformer whose transform takes an EncodableEvent and a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ProtoTypeRegistry implements ResultTransformer {
    public static final ProtoTypeRegistry INSTANCE = new ProtoTypeRegistry();

    static {
        // Builds a field descriptor by alternately annotating MessageType and adding tags 2
        // through 6 around an innermost ProtoIntEncoding of 1.
        FieldBuilder.build(TypeMapUtils.annotate(MessageType.class,
                TagBuilder.withTag(TypeMapUtils.annotate(MessageType.class,
                TagBuilder.withTag(TypeMapUtils.annotate(MessageType.class,
                TagBuilder.withTag(TypeMapUtils.annotate(MessageType.class,
                TagBuilder.withTag(TypeMapUtils.annotate(MessageType.class,
                TagBuilder.withTag(TypeMapUtils.annotate(MessageType.class, new ProtoIntEncoding(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        EncodableEvent event = (EncodableEvent) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
