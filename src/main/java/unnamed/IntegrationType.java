/*
 * Enumerates the supported integration kinds, each carrying a string value, and getEntries returns
 * a list of all constants built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntegrationType {
   NOTION("notion");

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private IntegrationType(String value) {
      this.value = value;
   }

   public static EnumEntries<IntegrationType> getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
