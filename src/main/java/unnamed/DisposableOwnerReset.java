/*
 * When the effect is disposed, detaches the owner from its parent transition by setting that
 * parent to null; the owner must be a SeekableTransitionState or the cast fails.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableOwnerReset implements DisposableEffectResult {
    public final MutableStateHolder owner;

    public DisposableOwnerReset(MutableStateHolder mutableStateHolder) {
        this.owner = mutableStateHolder;
    }

    @Override
    public final void dispose() {
        ((SeekableTransitionState) owner).setParentTransition(null);
    }
}
