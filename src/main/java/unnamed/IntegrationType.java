package unnamed;

public enum IntegrationType {
   /**
    * Each constant carries its lowercase string value.
    */
   NOTION("notion");

   private static final oqf ENTRIES = pqf.a(values());
   private final String value;

   private IntegrationType(String value) {
      this.value = value;
   }

   public static oqf<IntegrationType> getEntries() {
      return ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
