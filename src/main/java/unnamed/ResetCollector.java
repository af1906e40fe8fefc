package unnamed;

public final class ResetCollector<T> implements Emitter {
    public final SelectionManager target;

    public ResetCollector(SelectionManager target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation3 continuation) {
        SelectionEvent event = (SelectionEvent) obj;
        SelectionManager target = this.target;
        target.setVisible(false);
        target.setMode(SelectionMode.None);
        return UnitValue.UNIT;
    }
}
