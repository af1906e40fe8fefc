/*
 * Two feed display modes, each with a fixed integer code (0 or 1); getEntries returns a list of
 * both, built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedViewMode {
    FEED(0),
    TIMELINE(1);

    private static final EnumEntries<FeedViewMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    FeedViewMode(int value) {
        this.value = value;
    }

    public static EnumEntries<FeedViewMode> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
