/*
 * Singleton value encoder whose static initializer registers a chained FieldTag annotation map
 * with TagRegistry when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class RecordEncoder implements ValueEncoder {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        // Built innermost first: FieldTagImpl(1) is put, then values 2, 3 and 4 are appended in
        // turn, each step put again under FieldTag.class.
        TagRegistry.register(AnnotationMaps.put(FieldTag.class, TagChains.append(AnnotationMaps.put(c2, TagChains.append(AnnotationMaps.put(c1, TagChains.append(AnnotationMaps.put(c, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord record = (EncodedRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
