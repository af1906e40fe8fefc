/*
 * Holds a single shared ResultTransformer and, during class initialization, registers a nested
 * chain of MessageType class maps with Registrar.
 */
package unnamed;

import java.io.IOException;

public final class ObjectWriterRegistry implements ResultTransformer {
    /**
     * INSTANCE is assigned before the static block in textual order, so registration runs in the
     * same class initialization, on first use of the class.
     */
    public static final ObjectWriterRegistry INSTANCE = new ObjectWriterRegistry();

    static {
        // Builds the entry chain for the indices 1 to 5 and registers it
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class,
                IndexedEntries.withIndex(TypeMapUtils.newClassMap(MessageType.class,
                        IndexedEntries.withIndex(TypeMapUtils.newClassMap(MessageType.class,
                                IndexedEntries.withIndex(TypeMapUtils.newClassMap(MessageType.class,
                                        IndexedEntries.withIndex(TypeMapUtils.newClassMap(MessageType.class,
                                                new IndexedEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void write(Object serializableObject, Object result) throws IOException {
        ObjectOutput objectOutput = (ObjectOutput) serializableObject;
        ValueWriter valueWriter = (ValueWriter) result;
        throw null;
    }
}
