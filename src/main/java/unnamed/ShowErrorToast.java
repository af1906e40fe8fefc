/*
 * A callback for a card recording delete result. When the deletion failed, it shows a custom toast
 * with a string resource loaded through the recording service; a successful result does nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowErrorToast implements Function1 {

    public final RecordingService service;

    public ShowErrorToast(RecordingService recordingService) {
        this.service = recordingService;
    }

    @Override
    public final Object invoke(Object obj) {
        CardRecordingDeleteResult result = (CardRecordingDeleteResult) obj;
        if (!result.success) {
            RecordingService recordingService = this.service;
            // The service serves both as the source of the string and as the context for the
            // toast.
            String string = recordingService.getString(2132018250);
            ToastUtils.showCustomToast(recordingService, string);
        }
        return Unit.INSTANCE;
    }
}
