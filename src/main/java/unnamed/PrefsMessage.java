/*
 * Protobuf lite message with level, ratio and window fields. The static block builds and registers
 * the shared default instance. dynamicMethod answers the runtime's requests for the initialization
 * flag, schema info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PrefsMessage extends GeneratedMessageLite implements Stateful {
   private static final PrefsMessage DEFAULT_INSTANCE;
   private int level;
   /**
    * Starts at 2, a value dynamicMethod never stores itself, since it writes only 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private float ratio;
   private t100 window;

   static {
      PrefsMessage defaultInstance = new PrefsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PrefsMessage.class, defaultInstance);
   }

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object arg1) {
        // After the round trip through method, index equals the ordinal; for example, ordinal 4
        // gives method 5 and index 4, which returns a new builder.
        int method = methodToInvoke.ordinal() + 1;
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            Object result;
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     // Every ordinal not handled above, including 1, lands here: a null argument
                     // stores 0, any other argument stores 1, and null is returned.
                     this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                     result = null;
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  result = new PrefsMessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new PrefsMessage();
            }

            return result;
         } else {
            Object[] objects = new Object[]{"", "", ""};
            PrefsMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }
}
