package unnamed;

public enum MediaType3 {
   Image("image"),
   Audio("audio"),
   Video("video"),
   Document("document"),
   Avatar("avatar");

   private static final oqf $ENTRIES;
   private final String value;

   static {
      MediaType3[] all = values();
      $ENTRIES = pqf.a(all);
   }

   private MediaType3(String value) {
      this.value = value;
   }

   public static final oqf<MediaType3> getEntries() {
      return $ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
