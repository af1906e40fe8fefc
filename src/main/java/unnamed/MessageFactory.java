/*
 * Protobuf-lite message with four private fields that registers its default instance so the
 * runtime can build, copy and describe it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageFactory extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private int flags;
  private long createdAt;
  private long updatedAt;
  private int version;
  static {
    MessageFactory proto = new MessageFactory();
    DEFAULT_INSTANCE = proto;
    GeneratedMessageLite.registerDefaultInstance(MessageFactory.class, proto);
  }
  private static final MessageFactory DEFAULT_INSTANCE;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object arg1) {
        // Adding one and subtracting it again leaves op equal to the ordinal, so 0 reports
        // initialized, 2 builds message info, 3 a new instance, 4 a builder and 5 the default.
        int i = methodToInvoke.ordinal() + 1;
    int op = i - 1;
    return switch (op) {
      case 0 ->
          (byte) 1;
      case 2 -> {
        Object[] info = new Object[] {
            "",
            "",
            "",
            "",
        };
        String format = "";
        yield new tt00(DEFAULT_INSTANCE, format, info);
      }
      case 3 -> new MessageFactory();
      case 4 -> new mg00(DEFAULT_INSTANCE);
      case 5 ->
          DEFAULT_INSTANCE;
      default ->
          null;
    };
  }
}
