package unnamed;

public enum OutcomeStatus {
    SUCCESS,
    FAILED,
    CANCELLED,
    TIMED_OUT,
    INVALID_CALLBACK;

    private static final EnumList ENTRIES = EnumEntriesFactory.of(values());

    public static EnumList<OutcomeStatus> getEntries() {

        return ENTRIES;
    }
}
