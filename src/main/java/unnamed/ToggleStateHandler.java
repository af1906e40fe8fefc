package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleStateHandler implements Function1 {

    public final Function2 onToggle;


    public final TodoRecord todo;

    public ToggleStateHandler(Function2 function2, TodoRecord todoRecord) {
        this.onToggle = function2;
        this.todo = todoRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        TodoRecord todoRecord = this.todo;
        boolean booleanValue = !todoRecord.getCompletedState().getValue().booleanValue();
        this.onToggle.invoke(todoRecord, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
