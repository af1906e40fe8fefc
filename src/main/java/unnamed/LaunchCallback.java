/*
 * No-argument callback that starts a new ScheduleDateTask for the held controller in the held
 * coroutine scope each time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCallback implements Function0 {
    public final CoroutineScope $scope;
    public final ScheduleDateController $viewModel;

    public LaunchCallback(CoroutineScope coroutineScope3, ScheduleDateController scheduleDateController) {
        $scope = coroutineScope3;
        $viewModel = scheduleDateController;
    }

    @Override
    public final Object invoke() {
        final ScheduleDateTask task = new ScheduleDateTask($viewModel, null);
        // The returned job is not kept, so earlier launches are not cancelled here.
        CoroutineLauncher.launch($scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
