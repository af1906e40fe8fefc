/*
 * Singleton encoder whose static initializer registers one property built from nested field tags.
 */
package unnamed;

import java.io.IOException;

public final class TaggedMessageEncoder implements ResultTransformer {
    public static final TaggedMessageEncoder INSTANCE = new TaggedMessageEncoder();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        // Built innermost first: a tag created with 1, placed at index 2, and that result placed
        // at index 3.
        PropertyRegistry.register(PropertyBuilder.of(FieldTag.class, IndexedProperty.at(PropertyBuilder.of(tagClass2, IndexedProperty.at(PropertyBuilder.of(tagClass, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void write(Object value, Object maybeWriter) throws IOException {
        EncodedMessage msg = (EncodedMessage) value;
        ValueWriter out = (ValueWriter) maybeWriter;
        throw null;
    }
}
