/*
 * No-argument callback whose kind picks the action: 0 clears a state holder, 1 reads the
 * selected-speakers slot value of an audio section controller, and any other kind sets a view
 * model's isSearchOpen to true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAction implements Function0 {
    public final int kind;

    public final Object target;

    public FlagAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((StateHolder)this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // This is the only branch that returns something other than Unit. A target of the
                // wrong class throws ClassCastException.
                return StateCellKt.getStateSlot((ObservableStateList)((AudioSectionController)this.target).selectedSpeakers).value;
            }
            default: {
                ((LinkDetailViewModel)this.target).isSearchOpen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
