/*
 * Effect setup for voice input: it marks the view model as recording and returns a FlagDisposable
 * over the same view model as the effect's cleanup handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LoadingStartHandler implements Function1 {
    public final VoiceInputManager viewModel;

    public LoadingStartHandler(VoiceInputManager viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ComposableSlot2 effectScope = (ComposableSlot2) o;
        effectScope.getClass();
        VoiceInputManager viewModel = this.viewModel;
        viewModel.isRecording.setValue(Boolean.TRUE);
        return new FlagDisposable(viewModel);
    }
}
