/*
 * Protobuf-lite message with one repeated field. Its default instance is registered when the class
 * loads so that the runtime can find it, and dynamicMethod answers the runtime's requests
 * according to their ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();

  // Field name is resolved reflectively by the message schema
  private os00 zbd = st00.d;

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoListMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding 1 and then subtracting 1 cancels out, so the cases match ordinals directly: 0
        // returns 1, 2 builds the message info, 3 creates a new message, 4 wraps the default
        // instance in a bh00, and 5 returns the default; every other ordinal, including 1, gets
        // null.
        int method = methodToInvoke.ordinal() + 1;
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", ah00.class};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new ProtoListMessage();
      case 4:
        return new bh00(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
