/*
 * Composable content lambda that shows one string resource through ReferenceTitleText, in the tint
 * given at construction.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AskContentLambda implements Function3 {
  public final long tint;

  public AskContentLambda(long j) {
    this.tint = j;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    fur scope = (fur) obj;
    Composer composer = (Composer) obj2;
    int flags = (Integer) obj3;
    // getClass() on the scope serves only as a null check; the scope is not otherwise read.
    scope.getClass();
    // With flags 16 the masked value equals 16, so false goes to shouldExecute and the body may be
    // skipped; flags 0 or 17 pass true instead.
    if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
      composer.skipToGroupEnd();
    } else {
      String str = StringResources_androidKt.stringResource(2132019879, composer, 0);
      long j = this.tint;
      AskComposablesKt.ReferenceTitleText(0, j, composer, str);
    }
    return Unit.INSTANCE;
  }
}
