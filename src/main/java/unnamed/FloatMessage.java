/*
 * Protobuf-lite message class with three private fields. The static block creates the shared
 * default instance and registers it, and dynamicMethod answers the runtime's requests by
 * MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FloatMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final FloatMessage DEFAULT_INSTANCE;
  private int zbd;

  private gr00 zbe;

  private float zbf;

  public FloatMessage() {
    zbe = gr00.b;
  }

  static {
    FloatMessage defaultInstance = new FloatMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(FloatMessage.class, defaultInstance);
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object hs, Object arg1) {
        // Adding one and then subtracting one leaves the raw ordinal as the switch key. Ordinal 0
        // returns the byte 1, and ordinal 1 and any unlisted ordinal return null.
        int i = methodToInvoke.ordinal() + 1;
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ "", "", "" });
      case 3:
        return new FloatMessage();
      case 4:
        return new yd00(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
