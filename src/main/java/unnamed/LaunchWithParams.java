/*
 * Effect callback that launches a ParamsLaunchTask for the captured PagerItem and parameter map in
 * the captured scope each time it is invoked. It then returns a KeyedDisposable built from the
 * same two values.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class LaunchWithParams implements DisposableEffectProvider {
    public final Map $params;
    public final CoroutineScope $viewModelScope;
    public final PagerItem $viewModel;

    public LaunchWithParams(CoroutineScope coroutineScope2, PagerItem pagerItem, Map map) {
        this.$viewModelScope = coroutineScope2;
        this.$viewModel = pagerItem;
        this.$params = map;
    }

    @Override
    public final Object invoke(Object obj) {
        PagerItem viewModel = this.$viewModel;
        Map params = this.$params;
        BuildersKt.launch(this.$viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParamsLaunchTask(viewModel, params, null));
        // The disposable is created immediately, without waiting for the launched coroutine, and
        // it receives the same view model and map instances.
        return new KeyedDisposable(viewModel, params);
    }
}
