/*
 * Click action that logs an analytics event for the internal recording option. It then launches
 * SaveAndEmitInternalCoroutine with the stored ids, token, locale and completion callback.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecordingSettingsAction implements Function0 {
    public final Context context;
    public final CoroutineScope repository;
    public final RequestGate viewModel;
    public final String deviceId;
    public final String userId;
    public final String token;
    public final String locale;
    public final ViewModel2 onDone;

    public RecordingSettingsAction(Context context, CoroutineScope coroutineScope3, RequestGate requestGate, String str, String str2, String str3, String str4, ViewModel2 function0) {
        this.context = context;
        this.repository = coroutineScope3;
        this.viewModel = requestGate;
        this.deviceId = str;
        this.userId = str2;
        this.token = str3;
        this.locale = str4;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        EventUtils analytics = EventUtils.instance;
        // The event carries one parameter, click_location set to internal_recording. It is logged
        // before the launch, so it is recorded even if the save later fails.
        Map params = Collections.singletonMap("click_location", "internal_recording");
        params.getClass();
        analytics.logEvent(context, "more_function_click", params);
        // launch returns at once, and the empty context inherits the scope's own; invoke does not
        // wait for the save.
        BuildersKt.launch(this.repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAndEmitInternalCoroutine(this.viewModel, deviceId, userId, token, locale, onDone, null));
        return Unit.INSTANCE;
    }
}
