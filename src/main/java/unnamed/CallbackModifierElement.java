/*
 * Modifier element carrying a callback that takes a PlayerListener. It creates a
 * BlockGraphicsLayerModifier node for that callback and, on update, pushes a new callback into an
 * existing node. Equality and hash depend only on the callback.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ModifierNodeElement;

final class CallbackModifierElement extends ModifierNodeElement {
    public final Function1<PlayerListener, Unit> callback;

    @SuppressWarnings("unchecked")
    public CallbackModifierElement(Function1<? super PlayerListener, Unit> singleParamCallback) {
        this.callback = (Function1<PlayerListener, Unit>) singleParamCallback;
    }

    @Override 
    public final Modifier.ModifierNodeImpl create() {
        return new BlockGraphicsLayerModifier(this.callback);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackModifierElement)) {
            return false;
        }
        // The callbacks are compared by reference, so a new lambda instance counts as a change and
        // leads to update.
        return this.callback == ((CallbackModifierElement) obj).callback;
    }

    @Override 
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override 
    public final void update(Modifier.ModifierNodeImpl modifierNode) {
        BlockGraphicsLayerModifier blockGraphicsLayerModifier = (BlockGraphicsLayerModifier) modifierNode;
        Function1<PlayerListener, Unit> singleParamCallback = this.callback;
        blockGraphicsLayerModifier.block = singleParamCallback;
        // Only an attached node reaches its coordinator; a detached node just stores the block.
        // When requireCoordinator yields a non-null coordinator, the new callback is passed to it.
        if (blockGraphicsLayerModifier.node.isAttached) {
            androidx.compose.ui.node.o coordinator = TextLayoutHelper.requireCoordinator(blockGraphicsLayerModifier, 2).s;
            if (coordinator != null) {
                coordinator.g2(singleParamCallback, true);
            }
        }
    }
}
