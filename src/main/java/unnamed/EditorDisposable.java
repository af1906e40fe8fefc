/*
 * Disposable effect result whose dispose clears the lambda field of the ComposableEntry it was
 * built with, so that entry stops holding the lambda.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class EditorDisposable implements DisposableEffectResult {
    public final ComposeCache.ComposableEntry owner;

    public EditorDisposable(ComposeCache.ComposableEntry composableEntry) {
        this.owner = composableEntry;
    }

    @Override // unnamed.DisposableResult
    public final void dispose() {
        this.owner.lambda = null;
    }
}
