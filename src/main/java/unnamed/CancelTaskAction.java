/*
 * Cancels one recording task when invoked. It takes the recording manager held by the controller
 * from service.v() and calls setIdle(true) only if the manager's current session is this same task
 * object, compared by identity; otherwise nothing changes.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTaskAction implements Function0 {
    public final RecordingService service;
    public final ViewModelHolder2 task;

    public CancelTaskAction(RecordingService recordingService, ViewModelHolder2 taskEndTimeView) {
        this.service = recordingService;
        this.task = taskEndTimeView;
    }

    @Override
    public Object invoke() {
        CardRecordingController controller = service.v();
        controller.getClass();
        ViewModelHolder2 currentTask = task;
        currentTask.getClass();
        RecordingManager recordingManager = controller.k;
        if (recordingManager.session == currentTask) {
            recordingManager.setIdle(true);
        }
        return Unit.INSTANCE;
    }
}
