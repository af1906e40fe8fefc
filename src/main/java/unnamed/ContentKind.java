/*
 * Enum of two content kinds, each tied to its lowercase type string, "text" or "image".
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentKind {
    Text("text"),
    Image("image");
    
    /**
     * Built once from values(), so getEntries returns the same list instead of copying the array
     * on each call.
     */
    private static final EnumEntries<ContentKind> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ContentKind(String str) {
        this.type = str;
    }

    public static EnumEntries<ContentKind> getEntries() {
        return ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
