package unnamed;

public enum BillingPeriod {
    Weekly,
    Monthly,
    Annual,
    ThreeYear,
    Enterprise;

    private static final EnumList entries = EnumEntriesFactory.of(values());

    public static EnumList<BillingPeriod> getEntries() {
        return entries;
    }
}
