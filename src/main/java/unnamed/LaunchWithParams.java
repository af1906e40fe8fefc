package unnamed;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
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
        BuildersKt.launch(this.$viewModelScope, null, null, new ParamsLaunchTask(viewModel, params, null), 3);
        return new KeyedDisposable(viewModel, params);
    }
}
