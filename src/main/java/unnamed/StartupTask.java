/*
 * When invoked, this calls onStart synchronously and then launches a FavToggleCoroutine in the
 * given scope. The coroutine receives the context, the view model, the device info and the force
 * flag. invoke returns Unit right away without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartupTask implements Function0 {
    public final Context context;
    public final SidebarViewModel store;
    public final DeviceInfo settings;
    public final Function0 onStart;
    public final CoroutineScope scope;
    public final boolean force;


    public StartupTask(Function0 onStart, CoroutineScope scope, Context context, SidebarViewModel store, DeviceInfo settings, boolean force) {
        this.onStart = onStart;
        this.scope = scope;
        this.context = context;
        this.store = store;
        this.settings = settings;
        this.force = force;
    }

    @Override
    public Object invoke() {
        onStart.invoke();

        // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT schedules the
        // coroutine to run at once. It runs only after onStart has returned.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavToggleCoroutine(context, store, settings, force, null));
        return Unit.INSTANCE;
    }
}
