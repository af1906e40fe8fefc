/*
 * Shared transformer for EntryPayload values whose static setup registers an EntryTag chain with
 * Registrar when the class first loads.
 */
package unnamed;

import java.io.IOException;

public final class EntryTagWriter implements ResultTransformer {
    public static final EntryTagWriter INSTANCE = new EntryTagWriter();

    static {
        Class<EntryTag> tagClass = EntryTag.class;
        Class<EntryTag> tagClass2 = EntryTag.class;
        // The chain is built inside out: a builder seeded with 1 is appended with 2, then wrapped
        // again and appended with 3.
        Registrar.register(EntryTagBuilder.create(EntryTag.class, EntryTagChain.append(EntryTagBuilder.create(tagClass2, EntryTagChain.append(EntryTagBuilder.create(tagClass, new EntryTagSeed(1)), 2)), 3)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        EntryPayload entry = (EntryPayload) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
