/*
 * Four attachment kinds. getEntries returns the list built once from values(), in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachmentKind {
    IMAGE,
    DOCUMENT,
    LINK,
    AUDIO;
    private static final EnumEntries<AttachmentKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttachmentKind> getEntries() {
        return ENTRIES;
    }
}
