/*
 * Composable lambda that renders the research panels for a stored item list and callback, using a
 * Modifier derived from the stored one.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class FlowInvoker implements Invokable3 {
  public final List items;
  public final Invokable2 callback;
  public final Modifier scope;

  public FlowInvoker(List items, Invokable2 callback, Modifier scope) {
    this.items = items;
    this.callback = callback;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    Composer composer = (Composer) o1;
    // The stored modifier is wrapped with a null second argument and 3 before rendering.
    Modifier modifier = ModifierFactory.wrap(this.scope, null, 3);
    ResearchPanels.render(this.items, this.callback, modifier, composer, 0);
    return Unit.INSTANCE;
  }
}
