package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetAndLaunch2 implements Function0 {
    public final MutableState flag;

    public final CoroutineScope scope;

    public final TodoViewModel todoItem;

    public ResetAndLaunch2(MutableState mutableState, CoroutineScope coroutineScope, TodoViewModel todoItem) {
        this.flag = mutableState;
        this.scope = coroutineScope;
        this.todoItem = todoItem;
    }

    @Override
    public final Object invoke() {
        // Cleared synchronously before the launch, so the flag reads false even while the
        // coroutine is still pending.
        this.flag.setValue(Boolean.FALSE);

        ResetAndLaunchBlock block = new ResetAndLaunchBlock(this.todoItem, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
