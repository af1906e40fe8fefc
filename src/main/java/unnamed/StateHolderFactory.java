package unnamed;

@ApiAnnotation
public final class StateHolderFactory {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public static StateCell create() {
        UnitValue unit = UnitValue.UNIT;
        return new SnapshotStateCell<>(unit, StatePolicies.POLICY);
    }

    public static final void trigger(StateCell stateCell) {
        stateCell.setValue(UnitValue.UNIT);
    }
}
