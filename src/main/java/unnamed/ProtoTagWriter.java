/*
 * Shared transformer for RecordPayload values whose static setup registers a ProtoTag chain with
 * Registrar when the class first loads.
 */
package unnamed;

import java.io.IOException;

public final class ProtoTagWriter implements ResultTransformer {
    public static final ProtoTagWriter INSTANCE = new ProtoTagWriter();

    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        // The chain is built inside out: a builder seeded with 1 is appended with 2, then wrapped
        // again and appended with 3.
        Registrar.register(TagBuilder.create(ProtoTag.class, TagChain.append(TagBuilder.create(tagClass2, TagChain.append(TagBuilder.create(tagClass, new TagSeed(1)), 2)), 3)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        RecordPayload record = (RecordPayload) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
