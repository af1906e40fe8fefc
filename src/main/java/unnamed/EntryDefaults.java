/*
 * Holds one shared map entry descriptor pairing string keys with ProtoValueMessage values.
 */
package unnamed;

public final class EntryDefaults {
    public static final MapEntryType defaultEntry;

    static {
        defaultEntry =
                new MapEntryType(WireFieldType.STRING, WireFieldType.MESSAGE, ProtoValueMessage.getDefaultInstance());
    }
}
