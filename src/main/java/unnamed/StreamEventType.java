/*
 * Seventeen event kinds with no extra data, UNKNOWN last; getEntries lists them in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamEventType {
    SESSION,
    TEXT,
    TITLE,
    SOURCES,
    TOOL,
    TOOL_CALL,
    TOOL_ARGS_DELTA,
    TOOL_ARGS_DONE,
    TOOL_SUMMARY,
    TOOL_RESULT,
    USAGE,
    DONE,
    ABORTED,
    ERROR,
    REPLAY_DONE,
    CONTENT_SOURCE,
    UNKNOWN;

    /**
     * Built once from values(), which returns a fresh array on every call, so getEntries returns
     * the same list each time.
     */
    private static final EnumEntries<StreamEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StreamEventType> getEntries() {
        return ENTRIES;
    }
}
