/*
 * Singleton encoder whose class initializer registers a nested ProtoTag chain with TagRegistry.
 * encode casts its arguments first, so a wrong argument type surfaces as ClassCastException.
 */
package unnamed;

import java.io.IOException;

// Registers its tag chain when loaded; encoding is not supported and always throws.
public final class ProtoEncoder5 implements ResultTransformer {

    public static final ProtoEncoder5 INSTANCE = new ProtoEncoder5();

    static {
        Class<ProtoTag> innerTag = ProtoTag.class;
        Class<ProtoTag> middleTag = ProtoTag.class;
        Class<ProtoTag> outerTag = ProtoTag.class;
        // The chain nests four levels: the innermost pair holds ProtoTagValue(1), each enclosing
        // TagChain.with adds the next number, 2, 3 and 4, and the outermost pair is keyed by
        // ProtoTag.class.
        TagRegistry.register(AnnotationPair.of(ProtoTag.class, TagChain.with(AnnotationPair.of(outerTag, TagChain.with(AnnotationPair.of(middleTag, TagChain.with(AnnotationPair.of(innerTag, new ProtoTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        EncodableRecord record = (EncodableRecord) object;
        ValueWriter valueWriter = (ValueWriter) object2;
        throw null;
    }
}
