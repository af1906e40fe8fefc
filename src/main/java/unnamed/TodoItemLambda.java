package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TodoItemLambda implements Function2 {
    public final TodoViewModel viewModel;
    public final int changedFlags;

    public TodoItemLambda(TodoViewModel todoViewModel, int i) {
        this.viewModel = todoViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the stored flags before conversion. Stored flags of 6
        // become 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TodoViewModel todoViewModel = this.viewModel;
        TodoComposablesKt.TodoMainContent(todoViewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
