/*
 * When the effect is disposed, resets a boolean state to false, writing only when the state is
 * currently true so an already-false state sees no write.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectResult;

public final class ToggleDisposable implements DisposableEffectResult {
    public final MutableState state;

    public ToggleDisposable(MutableState state) {
        this.state = state;
    }

    @Override
    public final void dispose() {
        if (((Boolean) this.state.getValue()).booleanValue()) {
            this.state.setValue(Boolean.FALSE);
        }
    }
}
