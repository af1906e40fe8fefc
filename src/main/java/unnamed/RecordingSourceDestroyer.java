/*
 * Deferred action that, when invoked, calls the recording service's C with the "destroy" label and
 * the captured recording source state, then returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordingSourceDestroyer implements Function0 {
    public final RecordingService service;
    public final RecordingSourceController.RecordingSourceState state;

    public RecordingSourceDestroyer(RecordingService service, RecordingSourceController.RecordingSourceState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        service.C("destroy", state);
        return Unit.INSTANCE;
    }
}
