/*
 * When invoked, starts a DatePickerCancel coroutine, built from the stored controller, in the
 * stored scope with an empty extra context and default start. It returns Unit without waiting for
 * the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ScheduleDateController model;

    public LaunchAction(CoroutineScope coroutineScope, ScheduleDateController dateModel) {
        this.scope = coroutineScope;
        this.model = dateModel;
    }

    @Override
    public final Object invoke() {
        // A new coroutine is created on each call, so invoking twice launches two separate jobs,
        // and the returned Job is discarded.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatePickerCancel(this.model, null));
        return Unit.INSTANCE;
    }
}
