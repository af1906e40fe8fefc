/*
 * Protobuf-lite message with three string fields, each empty by default. The class initializer
 * creates the shared default instance and registers it with GeneratedMessageLite. dispatch answers
 * the runtime's numbered requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SyncStatusMessage extends GeneratedMessageLite implements Stateful {
  private static final SyncStatusMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private String statusName_ = "";
  private String statusMessage_ = "";
  private String statusDetail_ = "";

  static {
    SyncStatusMessage syncStatusMessage = new SyncStatusMessage();
    DEFAULT_INSTANCE = syncStatusMessage;
    GeneratedMessageLite.registerDefaultInstance(SyncStatusMessage.class, syncStatusMessage);
  }

  @Override
  public final Object dispatch(int methodToInvoke, GeneratedMessageLite arg0) {
    // The request number is lowered by one, so request 1 maps to case 0 and request 6 maps to case
    // 5.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        String object = "";
        // MessageInfo is built from the default instance with an empty info string and four
        // empty-string objects.
        return new MessageInfo(DEFAULT_INSTANCE, object, new Object[] { object, object, object, object });
      case 3:
        return new SyncStatusMessage();
      case 4:
        // The builder starts from the shared default instance.
        return new SyncStatusMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
