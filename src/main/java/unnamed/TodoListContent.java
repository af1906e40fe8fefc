package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TodoListContent implements Function2 {
    public final TodoViewModel singleGroupContent;
    public final Function0 titleContent;
    public final Function0 bodyContent;
    public final Function1 onTodoClick;
    public final Function1 onTodoLongClick;
    public final Function0 trailingContent;

    public TodoListContent(TodoViewModel todoViewModel, Function0 unitCallback, Function0 unitCallback2, Function1 singleParamCallback, Function1 singleParamCallback2, Function0 unitCallback3, int i) {
        this.singleGroupContent = todoViewModel;
        this.titleContent = unitCallback;
        this.bodyContent = unitCallback2;
        this.onTodoClick = singleParamCallback;
        this.onTodoLongClick = singleParamCallback2;
        this.trailingContent = unitCallback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed flags come from the constant 1 through updateChangedFlags and obj2 is
        // ignored; the arguments follow field order, with the Composer just before the flags.
        TodoComposablesKt.TodoPage(this.singleGroupContent, this.titleContent, this.bodyContent, this.onTodoClick, this.onTodoLongClick, this.trailingContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
