/*
 * Stateless ResultTransformer exposed as the single INSTANCE. Its static initializer passes
 * DescriptorCache.store a chain of nested ProtoField annotations, with FieldTag 1 innermost and
 * tags 2, 3 and 4 wrapped outward.
 */
package unnamed;

import java.io.IOException;

public final class TokenSerializer implements ResultTransformer {

    public static final TokenSerializer INSTANCE = new TokenSerializer();

    static {
        DescriptorCache.store(AnnotationChain.of(ProtoField.class, TaggedValue.of(AnnotationChain.of(ProtoField.class, TaggedValue.of(AnnotationChain.of(ProtoField.class, TaggedValue.of(AnnotationChain.of(ProtoField.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void serialize(Object obj, Object obj2) throws IOException {
        TokenWriter tokenWriter = (TokenWriter) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
