/*
 * Six note sort orders, each pairing a sort field (update time, creation time or title) with a
 * direction, and each mapped to an int value.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoteSortOrder {
    UPDATE_ASC(0),
    UPDATE_DESC(1),
    CREATE_ASC(2),
    CREATE_DESC(3),
    TITLE_ASC(4),
    TITLE_DESC(5);

    private static final EnumEntries<NoteSortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NoteSortOrder> getEntries() {
        return ENTRIES;
    }

    /**
     * The values match the declaration order, and fromValue finds a constant by this value, so
     * each must stay unique.
     */
    private final int value;

    NoteSortOrder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Across the six constants, exactly one of isTitle, isCreate and isUpdate is true, and isDesc
     * is true for the three DESC ones.
     */
    public final boolean isTitle() {
        return this == TITLE_ASC || this == TITLE_DESC;
    }

    public final boolean isCreate() {
        return this == CREATE_DESC || this == CREATE_ASC;
    }

    public final boolean isUpdate() {
        return this == UPDATE_DESC || this == UPDATE_ASC;
    }

    public final boolean isDesc() {
        return this == UPDATE_DESC || this == CREATE_DESC || this == TITLE_DESC;
    }

    /** The order of the stored value; UPDATE_DESC when none or an unknown one is stored. */
    public static NoteSortOrder fromValue(Integer value) {
        // A linear scan over the six constants. Example: fromValue(4) returns TITLE_ASC, while
        // fromValue(9) matches nothing and falls through.
        for (NoteSortOrder order : values()) {
            if (value != null && order.value == value) return order;
        }
        return UPDATE_DESC;
    }
}
