/*
 * Callback for a Compose graphics layer that, each time it runs, reads the current number from the
 * held State and passes it as a float to the layer scope's K method.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class AlphaSetter implements Function1 {
  public final State alpha;

  public AlphaSetter(State state) {
    alpha = state;
  }

  @Override
  public final Object invoke(Object obj) {
    GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
    // getClass() serves only as a null check, so a null scope throws NullPointerException before
    // the state is read.
    layerScope.getClass();
    layerScope.K(((Number) alpha.getValue()).floatValue());
    return Unit.INSTANCE;
  }
}
