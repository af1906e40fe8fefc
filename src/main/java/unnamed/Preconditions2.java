/*
 * Argument checks that throw k4y with a fixed or caller-supplied message when a condition, a
 * string or a reference fails.
 */
package unnamed;

public final class Preconditions2 {
   public static void checkTrue(boolean expr) {
      if(!expr) {
         throw new k4y("Must be true");
      }
   }

   public static void checkNotEmpty(String s) {
      if(s == null || s.length() == 0) {
         throw new k4y("String must not be empty");
      }
   }

   /**
    * Unlike checkNotEmpty, a null string here throws NullPointerException from length().
    */
   public static void checkNotEmptyWithMessage(String s, String message) {
      if(s.length() == 0) {
         throw new k4y(message);
      }
   }

   public static void checkNotNull(Object obj) {
      if(obj == null) {
         throw new k4y("Object must not be null");
      }
   }
}
