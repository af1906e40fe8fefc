package unnamed;

public final class SixArgCollectorLambda implements TwoParamCallback {
  public final ThunkCallback first;

  public final ThunkCallback second;

  public final ThunkCallback third;

  public final ThunkCallback fourth;

  public final ThunkCallback fifth;

  public final ThunkCallback sixth;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    UiComposer composer = (UiComposer) obj;
    ((Number) obj2).intValue();
    int flags2 = Bits.flagsFor(1);
    ComposeScreens.ActionSheetMenu(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, composer, flags2);
    return UnitValue.UNIT;
  }

  public SixArgCollectorLambda(ThunkCallback thunkCallback, ThunkCallback thunkCallback2, ThunkCallback thunkCallback3, ThunkCallback thunkCallback4, ThunkCallback thunkCallback5, ThunkCallback thunkCallback6, int n) {
    this.first = thunkCallback;
    this.second = thunkCallback2;
    this.third = thunkCallback3;
    this.fourth = thunkCallback4;
    this.fifth = thunkCallback5;
    this.sixth = thunkCallback6;
  }
}
