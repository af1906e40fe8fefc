package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetAndLoadAction
implements Function0 {
    public final ChatHistoryState viewModel;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final PagerState refresher;

    public ResetAndLoadAction(ChatHistoryState viewModel, MutableState loadingState, CoroutineScope scope, PagerStateHolder refresher) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.scope = scope;
        this.refresher = refresher;
    }

    @Override
    public final Object invoke() {
        ChatHistoryState chatHistoryState = this.viewModel;
        chatHistoryState.isRefreshing.setValue(Boolean.FALSE);
        chatHistoryState.clearSearch();
        TextFieldValue textFieldValue = new TextFieldValue(null, 0L, 7);
        this.loadingState.setValue(textFieldValue);
        PagerRefreshAction pagerRefreshAction = new PagerRefreshAction(this.refresher, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pagerRefreshAction);
        return Unit.INSTANCE;
    }
}
