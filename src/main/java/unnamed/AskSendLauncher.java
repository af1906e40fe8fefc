package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskDirectiveRefreshContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskSendLauncher implements Function1 {
    public final CoroutineScope scope;
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 viewModel;
    public final TodoCardModel handler;

    public AskSendLauncher(CoroutineScope _scope, com.lorleto.prirelia.common.ui.ask.AskViewModel2 _viewModel, TodoCardModel _handler) {
        scope = _scope;
        viewModel = _viewModel;
        handler = _handler;
    }

    @Override
    public final Object invoke(Object text) {
        // The argument is cast to String, so any other type throws ClassCastException before
        // launch; DEFAULT start schedules the body at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskDirectiveRefreshContinuation(viewModel, handler, (String) text, null));
        return Unit.INSTANCE;
    }
}
