package unnamed;

public final class ContentSlotInvoker implements pbh {

  public final ThunkCallback content;
  public final TriFunction scope;

  public ContentSlotInvoker(ThunkCallback thunkCallback, TriFunction triFunction, int n) {
    this.content = thunkCallback;
    this.scope = triFunction;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    pzc composer = (pzc)composerArg;
    int n = Bits.changedFlags(1);
    SketchPanel.SketchPanel(this.content, this.scope, composer, n);
    return UnitValue.UNIT;
  }
}
