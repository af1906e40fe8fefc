/*
 * Callback that applies the pending slider value as the view model's speed, then hides the slider
 * by setting the visibility state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SliderValueCommitter implements Function0 {

    public final AudioPlayerViewModel viewModel;
    public final MutableState pendingValue;
    public final MutableState visibleState;

    public SliderValueCommitter(AudioPlayerViewModel audioPlayerViewModel, MutableState mutableState, MutableState mutableState2) {
        this.viewModel = audioPlayerViewModel;
        this.pendingValue = mutableState;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The pending value is read before hiding, so the value held at invocation time is the one
        // applied. It must be a Number, or the cast throws.
        this.viewModel.setSpeed(((Number) this.pendingValue.getValue()).floatValue());
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
