/*
 * Maps ordinals of GeneratedMessageLite.MethodToInvoke to small case numbers for a switch. The
 * array is sized to the enum's constant count and filled once when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoKindMapping {
   /**
    * Any ordinal not assigned below keeps the default 0.
    */
   public static final int[] ordinalMapping = new int[GeneratedMessageLite.MethodToInvoke.values().length];

   static {
      try {
         // Ordinals 0 to 6 receive case numbers 1 to 7 in a fixed order, e.g. ordinal 3 gives 1
         // and ordinal 0 gives 6.
         ordinalMapping[3] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[4] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[5] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[6] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[0] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMapping[1] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
