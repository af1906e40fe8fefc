package unnamed;

public final class ProtoListMessage extends hs00 implements lt00 {
  private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();

  // Field name is resolved reflectively by the message schema
  private os00 zbd = st00.d;

  static {
    hs00.k(ProtoListMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object o(int method, hs00 arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", ah00.class};
          return new tt00(DEFAULT_INSTANCE, "", objects);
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
