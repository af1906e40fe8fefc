package unnamed;

public final class TodoActionHandler implements SingleParamCallback {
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
                return UnitValue.UNIT;
        }
    }
}
