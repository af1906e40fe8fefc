/*
 * Protobuf-lite message with five int fields. dispatch answers the runtime's per-operation
 * requests, sharing one default instance that the static block registers under this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoConfigMessage3 extends GeneratedMessageLite implements Stateful {
  private static final ProtoConfigMessage3 DEFAULT_INSTANCE = new ProtoConfigMessage3();
  private int firstValue_;
  private int secondValue_;
  private int thirdValue_;
  /**
   * scale_ and rate_ start at 1, and the other three fields start at 0.
   */
  private int scale_ = 1;
  private int rate_ = 1;

  @Override
  public final Object dispatch(final int operation, final GeneratedMessageLite generatedMessageLite) {
    // Operation 1 gives the initialized byte 1, 3 the schema info, 4 a new message, 5 a builder
    // and 6 the default instance; operation 2, 7 and any other return null.
    switch (operation - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        final Object[] array = {"", "", "", "", ""};
        final ProtoConfigMessage3 default_INSTANCE = ProtoConfigMessage3.DEFAULT_INSTANCE;
        return new SchemaInfo(default_INSTANCE, "", array);
      }
      case 3: {
        return new ProtoConfigMessage3();
      }
      case 4: {
        return new ProtoConfigMessage3Builder(ProtoConfigMessage3.DEFAULT_INSTANCE);
      }
      case 5: {
        return ProtoConfigMessage3.DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage3.class, DEFAULT_INSTANCE);
  }
}
