/*
 * Lite protobuf message type whose createInstance dispatcher returns, for each method code, its
 * initialization byte, schema info, a new instance, a builder or the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageFactory extends GeneratedMessageLite implements Stateful {
   /**
    * The shared default instance is registered in the static block, so the protobuf runtime can
    * look it up by class.
    */
   private static final ProtoMessageFactory DEFAULT_INSTANCE = new ProtoMessageFactory();
   private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    /**
     * zbh starts at 2, while the other fields start at zero.
     */
    private int zbh = 2;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageFactory.class, DEFAULT_INSTANCE);
   }

   @Override
      public final Object createInstance(int method, GeneratedMessageLite arg) {
      // Codes are shifted down by one: method 1 returns byte 1, 3 returns MessageInfo, 4 a new
      // message, 5 a builder and 6 the default. Method 2 and unknown codes return null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", BinaryFlagChecker.INSTANCE, "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE
                    , ""
                    , objects);
         case 3:
            return new ProtoMessageFactory();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
