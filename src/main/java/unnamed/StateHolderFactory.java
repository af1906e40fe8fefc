/*
 * create makes a snapshot state cell holding Unit under a shared policy; trigger writes Unit back
 * into a given cell.
 */
package unnamed;

import kotlin.Unit;

@ApiAnnotation
public final class StateHolderFactory {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public static StateCell create() {
        Unit unit = Unit.INSTANCE;
        return new SnapshotStateCell<>(unit, StatePolicies.POLICY);
    }

    public static final void trigger(StateCell stateCell) {
        stateCell.setValue(Unit.INSTANCE);
    }
}
