package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final ScheduleDateController model;

    public LaunchAction(CoroutineScope coroutineScope, ScheduleDateController dateModel) {
        this.scope = coroutineScope;
        this.model = dateModel;
    }

    @Override
    public final Object invoke() {
        // Starts DatePickerCancel in scope without waiting for it. invoke returns at once.
        CoroutineLauncher4.launch(this.scope, null, null, new DatePickerCancel(this.model, null), 3);
        return Unit.INSTANCE;
    }
}
