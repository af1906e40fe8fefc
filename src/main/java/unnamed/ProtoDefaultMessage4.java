package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf-lite message with a sub-message, a detail message and two repeated fields.
 * dynamicMethod serves the library's reflective requests from one shared default instance that is
 * registered at class load.
 */
public final class ProtoDefaultMessage4 extends GeneratedMessageLite implements Stateful {

  private static final ProtoDefaultMessage4 DEFAULT_INSTANCE = new ProtoDefaultMessage4();
  private int bitField0;
  private ProtoSubMessage fieldA;
  private ProtoDetailMessage fieldB;
  private ProtoRepeatedField fieldC;
  private ProtoRepeatedField fieldD;

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage4.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding one and then subtracting it leaves the ordinal unchanged, so the cases below
        // match MethodToInvoke ordinals directly.
        int n = methodToInvoke.ordinal() + 1;
    switch (n - 1) {
      default: {
        return null;
      }
      case 5: {
        // Ordinal 5 returns the shared default instance, 4 a StateWrapper2 around it, and 3 a
        // fresh empty message.
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new StateWrapper2(DEFAULT_INSTANCE);
      }
      case 3: {
        return new ProtoDefaultMessage4();
      }
      case 2: {
        Object[] objects = new Object[]{"", "", "", "", ""};
        ProtoDefaultMessage4 defaultInstance = ProtoDefaultMessage4.DEFAULT_INSTANCE;
        // Ordinal 2 builds the message info from the default instance, the descriptor string and
        // the five-entry object array.
        return newMessageInfo(defaultInstance, "", objects);
      }
      case 0: {
        // Ordinal 0 returns 1 as a byte; ordinals without a case, such as 1, return null.
        return (byte)1;
      }
    }
  }
}
