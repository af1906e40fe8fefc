/*
 * Holds one shared ResultTransformer instance; class setup builds field descriptors from
 * ProtoField annotations tagged 1, 2 and 3 through nested TagBuilder.withTag calls.
 */
package unnamed;

import java.io.IOException;

public final class Serializer implements ResultTransformer {
    public static final Serializer INSTANCE = new Serializer();

    static {
        Class<ProtoField> fieldClass = ProtoField.class;
        Class<ProtoField> fieldClass2 = ProtoField.class;
        FieldDescriptors.build(Annotations.annotate(ProtoField.class, TagBuilder.withTag(Annotations.annotate(fieldClass2, TagBuilder.withTag(Annotations.annotate(fieldClass, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void write(Object o, Object o2) throws IOException {
        EncodedMessage message = (EncodedMessage) o;
        ValueWriter valueWriter = (ValueWriter) o2;
        throw null;
    }
}
