package unnamed;

import android.content.Context;

public final class ContextDialogLambda implements TriFunction {

  public final Context context;

  public ContextDialogLambda(Context context) {
    this.context = context;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    UnitValue result;
    pzc composer = (pzc)composerArg;
    int n = (Integer)changedArg;
    if (!composer.m(n & 1, (n & 0x11) != 16)) {
      composer.f();
      result = UnitValue.UNIT;
      return result;
    }
    Context context = this.context;
    boolean bl = composer.q(context);
    Object action = composer.p();
    if (bl || action == pzc.a.a) {
      action = new OpenHtmlCardAction(context);
      composer.G(action);
    }
    SurfaceFactory.LabeledAction("", 0L, 0L, false, null, null, (ThunkCallback)action, composer, 48, 125);
    result = UnitValue.UNIT;
    return result;
  }
}
