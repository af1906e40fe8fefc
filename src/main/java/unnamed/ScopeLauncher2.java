/*
 * Callback that launches a coroutine in the held scope to run a HomeAddActionSheetClear block
 * built for the view model. It returns without waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher2 implements Function0 {
    public final CoroutineScope scope;
    public final ViewModel2 viewModel;

    public ScopeLauncher2(CoroutineScope coroutineScope2, ViewModel2 viewModel2) {
        this.scope = coroutineScope2;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh block with a null continuation, and launches it with an empty
        // context and default start, so it is scheduled right away as its own job.
        HomeAddActionSheetClear homeAddActionSheetClear = new HomeAddActionSheetClear(this.viewModel, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, homeAddActionSheetClear);
        return Unit.INSTANCE;
    }
}
