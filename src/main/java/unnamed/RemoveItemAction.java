package unnamed;

public final class RemoveItemAction implements ThunkCallback {
    public final SnapshotStateList items;

    public RemoveItemAction(SnapshotStateList snapshotStateList) {
        this.items = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        this.items.remove(ListFactory.lastIndex(this.items));
        return UnitValue.UNIT;
    }
}
