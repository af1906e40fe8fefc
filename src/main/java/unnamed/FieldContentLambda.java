/*
 * Compose restart lambda that calls DurationCard again for the Composer it receives. It passes the
 * NoteLinkDetailViewModel, LinkDetailViewModel and click callback captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FieldContentLambda implements Function2 {

  public final NoteLinkDetailViewModel state;
  public final LinkDetailViewModel modifier;
  public final Function0 onClick;

  public FieldContentLambda(
    NoteLinkDetailViewModel noteLinkDetailViewModel,
    LinkDetailViewModel LinkDetailViewModel,
    Function0 function0,
    int a
  ) {
    state = noteLinkDetailViewModel;
    modifier = LinkDetailViewModel;
    onClick = function0;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer Composer = (Composer) object;
    ((Integer) object2).getClass();
    // The incoming int is only unboxed and null-checked; the changed mask passed on is always
    // derived from the constant 1.
    int n = RecomposeScopeImplKt.updateChangedFlags(1);
    NoteLinkDetailKt.DurationCard(
      state,
      modifier,
      onClick,
      (Composer) object,
      n
    );
    return Unit.INSTANCE;
  }
}
