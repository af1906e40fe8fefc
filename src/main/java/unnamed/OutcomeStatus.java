/*
 * Lists five outcome states and exposes them as a Kotlin EnumEntries list.
 */
package unnamed;

public enum OutcomeStatus {
    SUCCESS,
    FAILED,
    CANCELLED,
    TIMED_OUT,
    INVALID_CALLBACK;

    /**
     * Built once at class load from values(), so getEntries returns the same list on each call, in
     * declaration order.
     */
    private static final kotlin.enums.EnumEntries<OutcomeStatus> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OutcomeStatus> getEntries() {

        return ENTRIES;
    }
}
