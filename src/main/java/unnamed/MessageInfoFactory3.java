/*
 * Supplies message metadata only for ProtoMessage subclasses, by asking the class's default
 * instance to build its message info.
 */
package unnamed;

public final class MessageInfoFactory3 implements MessageInfoFactory {
   public static final MessageInfoFactory3 INSTANCE = new MessageInfoFactory3();

   public final boolean isSupported(Class<?> messageType) {
      return ProtoMessage.class.isAssignableFrom(messageType);
   }

   public final MessageInfo messageInfoFor(Class<?> messageType) {
      if (ProtoMessage.class.isAssignableFrom(messageType)) {
         try {
            return (MessageInfo)ProtoMessage.getDefaultInstance(messageType.asSubclass(ProtoMessage.class)).dynamicMethod(ProtoMessage.MethodToInvoke.BUILD_MESSAGE_INFO);
         } catch (Exception e) {
            ErrorHelper.fail("Unable to get message info for ".concat(messageType.getName()), e);
            return null;
         }
      }

      // Any other class is logged and gets null instead of an exception.
      Logger2.log("Unsupported message type: ".concat(messageType.getName()));
      return null;
   }
}
