package unnamed;

public final class FloatMessage extends hs00 implements lt00 {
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
    hs00.k(FloatMessage.class, defaultInstance);
  }

  @Override
  public final Object o(int i, hs00 hs) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new tt00(DEFAULT_INSTANCE, "", new Object[]{ "", "", "" });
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
