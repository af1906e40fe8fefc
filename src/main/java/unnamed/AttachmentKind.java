package unnamed;

public enum AttachmentKind {
    IMAGE,
    DOCUMENT;
    /**
     * Built once from values(), so every caller shares the same list.
     */
    private static final EnumEntryList<AttachmentKind> ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList<AttachmentKind> getEntries() {
        return ENTRIES;
    }
}
