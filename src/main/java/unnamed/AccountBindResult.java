/*
 * Lists the outcomes of binding or unbinding an account, each with a fixed integer code. SUCCESS
 * is 0, ERROR is 1, and LAST_ACCOUNT_UNBIND is the only negative code.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountBindResult {
    LAST_ACCOUNT_UNBIND(-1),
    SUCCESS(0),
    ERROR(1),
    CODE_MISMATCH(2),
    EMAIL_UNAVAILABLE(3),
    PHONE_UNAVAILABLE(4),
    ACCOUNT_UNAVAILABLE(5),
    ;

    /**
     * The code passed to the constructor. The codes are distinct and run from -1 to 5.
     */
    private final int value;
    private static final EnumEntries<AccountBindResult> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private AccountBindResult(int i) {
        this.value = i;
    }

    public static EnumEntries<AccountBindResult> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
