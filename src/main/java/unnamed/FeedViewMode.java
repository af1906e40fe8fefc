package unnamed;

/**
 * The value is a fixed integer code for each mode: FEED is 0 and TIMELINE is 1.
 */
public enum FeedViewMode {
    FEED(0),
    TIMELINE(1);

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final EnumEntryList<FeedViewMode> ENTRIES = EnumEntriesFactory.create(values());
    private final int value;

    FeedViewMode(int value) {
        this.value = value;
    }

    public static EnumEntryList<FeedViewMode> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
