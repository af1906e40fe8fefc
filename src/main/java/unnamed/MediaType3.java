/*
 * Media kinds, each with the lowercase string returned by getValue. getEntries exposes the
 * constants as an EnumEntries list built once from values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType3 {
   Image("image"),
   Audio("audio"),
   Video("video"),
   Document("document"),
   Avatar("avatar");

   private static final EnumEntries $ENTRIES;
   private final String value;

   static {
      MediaType3[] all = values();
      $ENTRIES = EnumEntriesKt.enumEntries(all);
   }

   private MediaType3(String value) {
      this.value = value;
   }

   public static final EnumEntries<MediaType3> getEntries() {
      return $ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
