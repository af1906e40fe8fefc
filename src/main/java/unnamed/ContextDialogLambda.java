/*
 * Composable content lambda that shows a LabeledAction whose click opens an OpenHtmlCardAction for
 * the captured context. The action is remembered in the composition, so recompositions reuse it.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContextDialogLambda implements Function3 {

  public final Context context;

  public ContextDialogLambda(Context context) {
    this.context = context;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    Unit result;
    Composer composer = (Composer)composerArg;
    int n = (Integer)changedArg;
    // The composer decides from the changed bits whether the body must run; when it declines, the
    // group is skipped and nothing is emitted.
    if (!composer.shouldExecute((n & 0x11) != 16, n & 1)) {
      composer.skipToGroupEnd();
      result = Unit.INSTANCE;
      return result;
    }
    Context context = this.context;
    boolean bl = composer.changedInstance(context);
    Object action = composer.rememberedValue();
    // A new action is built and stored only when the context instance changed or nothing was
    // remembered yet; otherwise the remembered one is passed on.
    if (bl || action == Composer.Companion.getEmpty()) {
      action = new OpenHtmlCardAction(context);
      composer.updateRememberedValue(action);
    }
    SurfaceFactory.LabeledAction("", 0L, 0L, false, null, null, (Function0)action, composer, 48, 125);
    result = Unit.INSTANCE;
    return result;
  }
}
