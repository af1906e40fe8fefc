/*
 * No-argument callback whose variant, fixed at construction, decides how the captured object is
 * treated: as a recording service to shut down, as a boolean state to clear, or as an input node
 * whose session is dropped.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiStepAction implements Function0 {
    public final int variant;
    public final Object $service;

    public MultiStepAction(Object service, int i) {
        this.variant = i;
        this.$service = service;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The timer stops and the state is set to FINALIZING before the recorder stops and
                // finishRecording runs.
                RecordingService service = (RecordingService) this.$service;
                service.stopTimer();
                MutableStateFlow recordingState = service.recordingState;
                recordingState.getClass();
                recordingState.updateState(null, RecordingService.RecordingState.FINALIZING);
                service.getRecorder().stop();
                service.finishRecording(0L, false, true, null);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.$service).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // After the session is cleared, measurement, layout and selection are invalidated;
                // this branch returns TRUE, not Unit.
                InputNode host = (InputNode) this.$service;
                host.activeSession = null;
                TextLayoutHelper.requireLayout(host).invalidateMeasurement();
                TextLayoutHelper.requireLayout(host).invalidateLayout();
                SelectionHelper.invalidate(host);
                return Boolean.TRUE;
        }
    }
}
