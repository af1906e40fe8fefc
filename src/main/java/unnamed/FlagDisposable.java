/*
 * Disposable effect result that sets the VoiceInputManager's activeState to false when the effect
 * is disposed.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class FlagDisposable implements DisposableEffectResult {
    public final VoiceInputManager stateHolder;

    public FlagDisposable(VoiceInputManager voiceInputManager) {
        this.stateHolder = voiceInputManager;
    }

    @Override // unnamed.DisposableResult
    public final void dispose() {
        this.stateHolder.activeState.setValue(Boolean.FALSE);
    }
}
