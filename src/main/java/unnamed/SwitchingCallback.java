/*
 * One-argument callback whose behaviour is chosen by switchId. Id 0 takes a DeviceState and clears
 * the target's all-selected flag. Any other id stores the given TextFieldValue into the target
 * StateHolder. Either way it returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchingCallback implements SingleArgFunction {

    public final int switchId;

    public final Object target;

    public SwitchingCallback(Object obj, int i) {
        this.switchId = i;
        this.target = obj;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                ((DeviceState) obj).getClass();
                ((ItemSelectionState) this.target).setAllSelected(false);
                break;
            default:
                TextFieldValue it = (TextFieldValue) obj;
                it.getClass();
                ((StateHolder) this.target).setValue(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
