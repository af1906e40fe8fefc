package unnamed;

/**
 * Zero-argument callback that always passes ItemKind.Record to the wrapped action and returns
 * UNIT.
 */
public final class RecordClickAction implements ThunkCallback {

    public final SingleParamCallback action;

    public RecordClickAction(SingleParamCallback action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke(ItemKind.Record);
        return UnitValue.UNIT;
    }
}
