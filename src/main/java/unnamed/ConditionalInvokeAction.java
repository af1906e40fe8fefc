package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskModelTier;

public final class ConditionalInvokeAction implements ThunkCallback {
    public final boolean $expectTrue;
    public final MutableState $flag;
    public final ThunkCallback $onTrue;
    public final SingleParamCallback $onFalse;
    public final AskModelTier $state;

    public ConditionalInvokeAction(ThunkCallback thunkCallback, SingleParamCallback singleParamCallback, MutableState mutableState, AskModelTier askModelTier, boolean z) {
        this.$flag = mutableState;
        this.$expectTrue = z;
        this.$onTrue = thunkCallback;
        this.$onFalse = singleParamCallback;
        this.$state = askModelTier;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.$flag.setValue(Boolean.FALSE);
        if (this.$expectTrue) {
            this.$onTrue.invoke();
        } else {
            this.$onFalse.invoke(this.$state);
        }
        return UnitValue.UNIT;
    }
}
