/*
 * A result transformer shared through a single INSTANCE; class initialisation first constructs
 * INSTANCE and then, once, registers a nested chain of FieldTag wrappers with TagRegistry. The
 * write method casts its arguments to EncodedMessage and ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ClassRegistryWriter implements ResultTransformer {
    public static final ClassRegistryWriter INSTANCE = new ClassRegistryWriter();

    static {
        // All four locals hold FieldTag.class; tagClass1 wraps the innermost seed and tagClass4
        // wraps the last appended layer before the outer wrap.
        Class<FieldTag> tagClass1 = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        Class<FieldTag> tagClass3 = FieldTag.class;
        Class<FieldTag> tagClass4 = FieldTag.class;
        // Builds and registers a nested chain of field tags numbered 1 to 5.
        TagRegistry.register(TagWrapper.wrap(FieldTag.class,
                TagChain.append(TagWrapper.wrap(tagClass4, TagChain.append(TagWrapper.wrap(tagClass3, TagChain.append(TagWrapper.wrap(tagClass2, TagChain.append(TagWrapper.wrap(tagClass1, new TagSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
