/*
 * A no-argument function whose behaviour depends on mode: 0 drains a BatchState, and any other
 * value checks whether voice input can start for a Context. The conferenceId field holds whichever
 * object the mode expects, so mode and object must be paired to match or the cast throws.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import kotlin.jvm.functions.Function0;

public final class MultiModeInvoker implements Function0 {
    public final int mode;
    public final Object conferenceId;

    public MultiModeInvoker(Object object, int n) {
        this.mode = n;
        this.conferenceId = object;
    }

    @Override
    public final Object invoke() {
        int n = this.mode;
        Object object = this.conferenceId;
        switch (n) {
            default: {
                Context context = (Context)object;
                context.getClass();
                boolean bl = false;
                // Returns true only when RECORD_AUDIO is granted (0 is
                // PackageManager.PERMISSION_GRANTED), the API is available, the voice session is
                // Idle and no screen recording is active; evaluation stops at the first failed
                // check.
                if (PermissionHelper.checkPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                    ApiRequests instance = ApiRequests.instance;
                    if (ApiRequests.isAvailable(context)
                            && VoiceSessionManager.state.flow.getValue() instanceof VoiceSessionState.Idle
                            && !ScreenRecordingCheck.isActive()) {
                        bl = true;
                    }
                }
                return bl;
            }
            case 0: 
        }
        BatchState batchState = (BatchState)object;
        List list = batchState.pending;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        n = 0;
        int n2 = ((Collection)list).size();
        while (n < n2) {
            // Each pending producer is invoked once and its results are appended in order; for
            // example, producers yielding [a, b] and [c] give [a, b, c].
            CollectionHelpersKt.addAllInto(arrayList, (Iterable)((Function0)list.get(n)).invoke());
            ++n;
        }
        // Because pending is reset after the loop, a second invoke returns an empty list unless
        // new producers have been added.
        batchState.pending = EmptyList.INSTANCE;
        return arrayList;
    }
}
