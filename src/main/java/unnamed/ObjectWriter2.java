/*
 * Singleton ResultTransformer whose transform casts its two arguments to an EncodedRecord and a
 * ValueWriter. Its static initializer builds field descriptors from FieldTag property maps when
 * the class loads.
 */
package unnamed;

import java.io.IOException;

public final class ObjectWriter2 implements ResultTransformer {
    public static final ObjectWriter2 INSTANCE = new ObjectWriter2();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        FieldDescriptors.create(PropertyMaps.of(FieldTag.class,
                DescriptorBuilder.withTag(PropertyMaps.of(tagType, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void transform(Object target, Object writer) throws IOException {
        EncodedRecord message = (EncodedRecord) target;
        ValueWriter output = (ValueWriter) writer;
        throw null;
    }
}
