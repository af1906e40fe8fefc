package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {
    Weekly,
    Monthly,
    Annual,
    ThreeYear,
    Enterprise;

    private static final EnumList entries = EnumEntriesKt.enumEntries(values());

    public static EnumList<BillingPeriod> getEntries() {
        return entries;
    }
}
