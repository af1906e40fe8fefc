/*
 * Protobuf lite message with two string fields. Its default instance is registered when the class
 * loads, and dispatch answers the runtime's requests for this type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TextPayloadMessage extends GeneratedMessageLite implements MessageLiteDispatch {

   private static final TextPayloadMessage DEFAULT_INSTANCE = new TextPayloadMessage();
   private int bitField0;
   private String field1 = "";
   private String field2 = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(TextPayloadMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public Object dispatch(int type, GeneratedMessageLite newInstance) {
      // Codes are shifted down by one: code 1 yields 1, code 3 the message info, 4 a new instance,
      // 5 a builder and 6 the default instance; any other code gives null.
      switch (type - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] obj = new Object[] { "", "", "" };
            return new MessageInfo(DEFAULT_INSTANCE, "", obj);
         case 3:
            return new TextPayloadMessage();
         case 4:
            return new TextPayloadMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
