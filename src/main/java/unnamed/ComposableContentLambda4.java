/*
 * Two-argument function that switches on id: id 0 is a composable body that shows text from a
 * string resource, and any other id ignores its first argument and returns the StateHolder's
 * current value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableContentLambda4 implements Function2 {
  public final int id;

  public ComposableContentLambda4(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch (this.id) {
      case 0: {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; skipToGroupEnd then keeps the composer's groups in step.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          TextComposables.text(StringResources_androidKt.stringResource(2132017343, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
              0, null, null, composer, 0, 0, 131070);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        ItemMatcher itemMatcher = (ItemMatcher) p0;
        StateHolder state = (StateHolder) p1;
        return state.current.get();
      }
    }
  }
}
