/*
 * Re-invokes BillingComposablesKt.ClickableLabel with the modifier, label, colors and click
 * callback captured at construction, so a composition scope can restart that call later.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
  public final Modifier modifier;
  public final String label;
  public final long backgroundColor;
  public final long contentColor;
  public final Function0 onClick;
  public final int updateFlags;

  public ComposeCallLambda(Modifier modifier, String label, long backgroundColor, long contentColor, Function0 onClick, int updateFlags) {
    this.modifier = modifier;
    this.label = label;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.onClick = onClick;
    this.updateFlags = updateFlags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // OR-ing 1 sets the low bit, the bit the composables in this code pass as the second argument
    // of shouldExecute; updateChangedFlags then adjusts the stored bits for the re-entered call.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
    BillingComposablesKt.ClickableLabel(this.modifier, this.label, this.backgroundColor, this.contentColor, this.onClick, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
