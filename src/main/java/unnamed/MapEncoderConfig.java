/*
 * Encoder singleton for EncodedMessage values whose static block registers with Registry a nested
 * chain of field descriptors for Model. The chain starts from FieldDescriptor2 with 1, and each
 * outer FieldBuilder.tag adds the next number, 2 through 8, wrapping FieldAccessor.field on Model
 * at every step.
 */
package unnamed;

import java.io.IOException;

public final class MapEncoderConfig implements Encoder2 {
    public static final MapEncoderConfig instance = new MapEncoderConfig();

    @Override
    public final void encode(Object value, Object data) throws IOException {
        EncodedMessage message = (EncodedMessage) value;
        EncoderContext context = (EncoderContext) data;
        throw null;
    }

    static {
        Registry.register(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class,
                FieldBuilder.tag(FieldAccessor.field(Model.class, new FieldDescriptor2(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
