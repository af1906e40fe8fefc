/*
 * Protobuf-lite message registered with its shared default instance when the class loads. Its
 * dynamicMethod dispatches on the method number: 1 returns the memoized initialization byte, 3
 * message info from the default instance, 4 a new instance, 5 a LiteMessageBase over the default,
 * and 6 the default itself.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoLiteMessage extends BaseLiteMessage {
   private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();
   private int version;
   private int size;
   private byte memoizedIsInitialized = 2;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoLiteMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoFieldInfo.INSTANCE};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoLiteMessage();
         case 4:
            return new LiteMessageBase(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            // Any other method number stores 1 when an argument is given and 0 when it is null,
            // then returns null.
            this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
