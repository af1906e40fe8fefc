/*
 * Singleton ResultTransformer for EventMessage values whose static initializer registers encoder
 * configuration with EncoderConfig when the class is first loaded.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder3 implements ResultTransformer {

    public static final MessageEncoder3 INSTANCE = new MessageEncoder3();

    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        Class<ProtoField> fourth = ProtoField.class;
        Class<ProtoField> fifth = ProtoField.class;
        // The nested PropertyMaps.of and TagProperties.withTag calls build, from the innermost
        // outward, a TagValue of 1 wrapped with tags 2, 3, 4, 5 and then 6, all keyed by
        // ProtoField.class.
        EncoderConfig.register(PropertyMaps.of(ProtoField.class,
                TagProperties.withTag(PropertyMaps.of(fifth,
                TagProperties.withTag(PropertyMaps.of(fourth, TagProperties.withTag(PropertyMaps.of(third, TagProperties.withTag(PropertyMaps.of(second, TagProperties.withTag(PropertyMaps.of(first, new TagValue(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void encode(Object messagePojo, Object valueWriter) throws IOException {
        EventMessage message = (EventMessage) messagePojo;
        ValueWriter writer = (ValueWriter) valueWriter;
        throw null;
    }
}
