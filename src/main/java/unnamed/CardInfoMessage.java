/*
 * A protobuf-lite style message with name and description strings and a registered shared default
 * instance. dynamicMethod dispatches on a one-based operation code.
 */
package unnamed;

public final class CardInfoMessage extends GeneratedMessageBase implements ConfigurableBase {
  private static final CardInfoMessage DEFAULT_INSTANCE = new CardInfoMessage();

  private int bitField0;

  public static CardInfoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
    // Codes 1 to 6 map to cases 0 to 5: 1 returns the memoized flag, 3 the message info, 4 a new
    // message, 5 a builder and 6 the default. Code 2 and any other code set the flag to 1 for a
    // non-null argument or 0 for null, then return null.
    switch (i - 1) {
      case 0:
        break;
      case 2:
        Object[] objArr = {"", "", ""};
        CardInfoMessage cardInfoMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo2(cardInfoMessage, "", objArr);
      case 3:
        return new CardInfoMessage();
      case 4:
        return new CardInfoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        byte b = 1;
        if (generatedMessageBase == null) {
          b = 0;
        }
        this.memoizedIsInitialized = (byte) b;
        return null;
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public final String getName() {
    return this.name;
  }

  public final String getDescription() {
    return this.description;
  }

  static {
    GeneratedMessageBase.registerDefault(CardInfoMessage.class, DEFAULT_INSTANCE);
  }

  private CardInfoMessage() {
  }

  private byte memoizedIsInitialized = 2;

  private String name = "";

  private String description = "";
}
