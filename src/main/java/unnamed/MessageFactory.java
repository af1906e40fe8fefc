package unnamed;

public final class MessageFactory extends hs00 implements lt00 {
  private int flags;
  private long createdAt;
  private long updatedAt;
  private int version;
  static {
    MessageFactory proto = new MessageFactory();
    DEFAULT_INSTANCE = proto;
    hs00.k(MessageFactory.class, proto);
  }
  private static final MessageFactory DEFAULT_INSTANCE;

  @Override
  public final Object o(int i, hs00 obj) {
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
