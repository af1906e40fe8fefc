/*
 * Composable slot adapter that ignores the incoming changed argument and renders SketchPanel with
 * the stored content callback and scope lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSlotInvoker implements Function2 {

  public final Function0 content;
  public final Function3 scope;

  public ContentSlotInvoker(Function0 thunkCallback, Function3 triFunction, int n) {
    this.content = thunkCallback;
    this.scope = triFunction;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    // A fixed flag value passed through updateChangedFlags is used instead of the caller's changed
    // bits, so every invocation sends SketchPanel the same flags.
    int n = RecomposeScopeImplKt.updateChangedFlags(1);
    SketchPanelKt.SketchPanel(this.content, this.scope, composer, n);
    return Unit.INSTANCE;
  }
}
