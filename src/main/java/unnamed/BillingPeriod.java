/*
 * Declares five billing periods and keeps an entries list, built once from values(), that
 * getEntries returns.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum BillingPeriod {
    Weekly,
    Monthly,
    Annual,
    ThreeYear,
    Enterprise;

    private static final kotlin.enums.EnumEntries<BillingPeriod> entries = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BillingPeriod> getEntries() {
        return entries;
    }
}
