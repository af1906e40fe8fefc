/*
 * BaseContinuation built from a Shape and marked Stateful, adding no behavior of its own.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class HandlerAdapter extends BaseContinuation implements Stateful {
    public HandlerAdapter(Shape shape) {
        super(shape);
    }
}
