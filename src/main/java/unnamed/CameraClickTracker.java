/*
 * Click handler that logs a more_camera_click analytics event tagged with click_location camera,
 * then launches a CameraItemEmitter coroutine for the captured ViewModel2 in the captured scope.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CameraClickTracker implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    public final ViewModel2 viewModel;

    public CameraClickTracker(Context context, CoroutineScope coroutineScope, ViewModel2 viewModel2) {
        this.context = context;
        this.scope = coroutineScope;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke() {
        EventUtils.INSTANCE.logEvent(this.context, "more_camera_click", Collections.singletonMap("click_location", "camera"));
        // Logging happens first and synchronously; the emitter runs later in the scope, and invoke
        // returns Unit without waiting for it.
        CameraItemEmitter cameraItemEmitter = new CameraItemEmitter(this.viewModel, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cameraItemEmitter);
        return Unit.INSTANCE;
    }
}
