/*
 * No-argument callback whose kind picks the action. Kind 0 returns the FloatHolder's value as a
 * float, and any other kind sets the MutableState holder to Route.Options.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionsUpdater implements Function0 {
    public final int kind;
    /**
     * The holder must be the subtype its kind expects, or invoke throws ClassCastException.
     */
    public final ValueHolder7 holder;

    public OptionsUpdater(ValueHolder7 valueHolder7, int i) {
        this.kind = i;
        this.holder = valueHolder7;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ValueHolder7 valueHolder7 = this.holder;
        switch (i) {
            case 0:
                return ((Number) ((FloatHolder) valueHolder7).getValue()).floatValue();
            default:
                ((MutableState) valueHolder7).setValue(Route.Options);
                return Unit.INSTANCE;
        }
    }
}
