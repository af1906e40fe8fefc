/*
 * A one-argument callback whose target is cast to suit its kind. Kind 0 stores the received string
 * in a Compose mutable state. Kind 1 hands it to a change-tracking object as its draft. Any other
 * kind sends it as a command through the recording service, then resets the gesture processor's
 * recording flag, double-click job, fallback device, gesture type and long-press flag. Each branch
 * returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingAction2 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchingAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) target;
                String s = (String) obj;
                // getClass() acts as a null check, so a null string throws NullPointerException
                // before the state is touched.
                s.getClass();
                mutableState.setValue(s);
                return Unit.INSTANCE;
            }
            case 1: {
                ChangeTrackingState tracker = (ChangeTrackingState) target;
                String s = (String) obj;
                int defaultFlag = CalendarSettingsDetailActivity.DEFAULT_FLAG;
                s.getClass();
                tracker.setDraft(s);
                return Unit.INSTANCE;
            }
            default: {
                RingAudioGestureProcessor processor = (RingAudioGestureProcessor) target;
                String s = (String) obj;
                MutableState state = RecordingService.recordingState;
                // The command goes out with the processor's appContext before the processor's
                // fields are reset.
                RecordingService.Companion.sendCommand(processor.appContext, s);
                processor.ringRecorderWorking = false;
                processor.cancelDoubleClickJob();
                processor.fallbackDeviceId = null;
                processor.gestureType = ConnectionState2.Unknown;
                processor.longPressActive = false;
                return Unit.INSTANCE;
            }
        }
    }
}
