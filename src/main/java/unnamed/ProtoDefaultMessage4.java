package unnamed;

public final class ProtoDefaultMessage4 extends hs00 implements Stateful {

  private static final ProtoDefaultMessage4 DEFAULT_INSTANCE = new ProtoDefaultMessage4();
  private int bitField0;
  private ProtoSubMessage fieldA;
  private ProtoDetailMessage fieldB;
  private ProtoRepeatedField fieldC;
  private ProtoRepeatedField fieldD;

  static {
    hs00.k(ProtoDefaultMessage4.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object o(
      int n,
      hs00 message) {
    switch (n - 1) {
      default: {
        return null;
      }
      case 5: {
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
        return new tt00(defaultInstance, "", objects);
      }
      case 0: {
        return (byte)1;
      }
    }
  }
}
