package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TodoActionHandler implements Function1 {
    public final int mode;

    public TodoActionHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TodoHolder holder = (TodoHolder) obj;
                holder.getClass();
                return KeyBuilder2.concat("todo:", holder.todo.getId());
            default:
                ItemUpdater.dispatch((ItemEvent) obj, 0);
                return Unit.INSTANCE;
        }
    }
}
