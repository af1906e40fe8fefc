/*
 * Singleton ResultTransformer. Its static block registers with Registrar a ProtoField annotation
 * chain nesting ProtoTag(1) inside TagWrapper layers tagged 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class MessageSerializer2 implements ResultTransformer {

    public static final MessageSerializer2 INSTANCE = new MessageSerializer2();

    static {
        Class<ProtoField> type = ProtoField.class;
        Class<ProtoField> nestedType = ProtoField.class;
        Registrar.register(AnnotationPair.of(ProtoField.class, TagWrapper.wrap(AnnotationPair.of(nestedType, TagWrapper.wrap(AnnotationPair.of(type, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void write(Object message, Object writer) throws IOException {
        // The casts run first, so a wrong argument type raises ClassCastException before the
        // throw.
        SpecMessage specMessage = (SpecMessage) message;
        ValueWriter valueWriter = (ValueWriter) writer;
        // Always fails with a NullPointerException
        throw null;
    }
}
