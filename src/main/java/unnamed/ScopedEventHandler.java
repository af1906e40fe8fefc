package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedEventHandler implements Function2 {
    public final TodoHistoryViewModel $context;
    public final CoroutineScope $scope;

    public ScopedEventHandler(CoroutineScope scope, TodoHistoryViewModel context) {
        this.$context = context;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TodoRecord record = (TodoRecord) obj;
        TodoCardModel card = (TodoCardModel) obj2;
        TodoHistoryViewModel context = this.$context;
        // The renderer is cleared synchronously, before the coroutine is launched.
        context.renderer.clear();
        DeleteItemCoroutine coroutine = new DeleteItemCoroutine(context, record, card, null);
        // launch does not wait for the coroutine, so invoke returns Unit at once and the coroutine
        // runs within the captured scope.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
