/*
 * Builds an int array with one slot per ValueTypes.Kind value. Slots 3, 4, 2, 5, 6, 0 and 1
 * receive 1 through 7 in that order, and every other slot stays 0. Each write sits in its own try,
 * so a NoSuchFieldError on one entry leaves the others set.
 */
package unnamed;

public final class EnumOrdinalMap2 {
   public static final int[] ORDINAL_MAP = new int[ValueTypes.Kind.allValues().length];

   static {
      try {
         ORDINAL_MAP[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[5] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[6] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[0] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ORDINAL_MAP[1] = 7;
      } catch (NoSuchFieldError e) {}
   }
}
