package unnamed;

public final class ThreeArgCallback implements TriFunction {
  public final SingleParamCallback callback;


  public ThreeArgCallback(SingleParamCallback function1) {
    this.callback = function1;
  }

  @Override
  public final Object invoke(Object change, Object prev, Object offset) {
    PointerInputChange ptr1 = (PointerInputChange)change;
    PointerInputChange ptr2 = (PointerInputChange)prev;
    Offset offsetArg = (Offset)offset;
    // The callback gets an Offset built from prev; the casts still require all three argument
    // types.
    Offset offset1 = new Offset(ptr2.c);
    callback.invoke(offset1);
    return UnitValue.UNIT;
  }
}
