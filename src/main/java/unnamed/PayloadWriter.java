/*
 * A single shared ResultTransformer whose static initializer assembles nested field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class PayloadWriter implements ResultTransformer {

    public static final PayloadWriter INSTANCE = new PayloadWriter();

    static {
        Class<ProtoField> tagOneType = ProtoField.class;
        Class<ProtoField> tagTwoType = ProtoField.class;
        Class<ProtoField> tagThreeType = ProtoField.class;
        // Descriptors nest inward: the innermost ProtoFieldImpl(1) is wrapped with tag 2, then 3,
        // then 4, and each level is paired with the ProtoField annotation type.
        FieldDescriptors.build(AnnotationMaps.with(ProtoField.class, ProtoTags.withTag(AnnotationMaps.with(tagThreeType, ProtoTags.withTag(AnnotationMaps.with(tagTwoType,
                ProtoTags.withTag(AnnotationMaps.with(tagOneType, new ProtoFieldImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object message, Object writer) throws IOException {
        // If the message is not a PayloadMessage or the writer is not an EncoderContext, these
        // casts fail with ClassCastException.
        PayloadMessage payload = (PayloadMessage) message;
        EncoderContext context = (EncoderContext) writer;
        throw null;
    }
}
