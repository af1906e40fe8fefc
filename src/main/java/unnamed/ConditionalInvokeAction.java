/*
 * Zero-argument action that clears a boolean state flag and then runs one of two callbacks, chosen
 * by a flag fixed at construction.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskModelTier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeAction implements Function0 {
    public final boolean $expectTrue;
    public final MutableState $flag;
    public final Function0 $onTrue;
    public final Function1 $onFalse;
    public final AskModelTier $state;

    public ConditionalInvokeAction(Function0 thunkCallback, Function1 singleParamCallback, MutableState mutableState, AskModelTier askModelTier, boolean z) {
        this.$flag = mutableState;
        this.$expectTrue = z;
        this.$onTrue = thunkCallback;
        this.$onFalse = singleParamCallback;
        this.$state = askModelTier;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // The flag is cleared first, so either callback already sees it as false, and it stays
        // false even if that callback throws.
        this.$flag.setValue(Boolean.FALSE);
        // When expectTrue is true, onTrue runs with no argument; otherwise onFalse receives the
        // stored AskModelTier.
        if (this.$expectTrue) {
            this.$onTrue.invoke();
        } else {
            this.$onFalse.invoke(this.$state);
        }
        return Unit.INSTANCE;
    }
}
