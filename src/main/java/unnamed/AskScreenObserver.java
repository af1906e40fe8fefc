package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;

public final class AskScreenObserver implements androidx.lifecycle.l {
    public final MutableState titleState;

    public final MutableState onSend;

    public final MutableState onRetry;

    public final MutableState onBack;

    public AskScreenObserver(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.titleState = mutableState;
        this.onSend = mutableState2;
        this.onRetry = mutableState3;
        this.onBack = mutableState4;
    }

    @Override // androidx.lifecycle.l
    public final void D(LifecycleOwner lifecycleOwner, androidx.lifecycle.h.a event) {
        AskPageKt.dispatchLifecycleEvent(event, (String) this.titleState.getValue(), (SingleParamCallback) this.onSend.getValue(), (SingleParamCallback) this.onRetry.getValue(), null, null, (ThunkCallback) this.onBack.getValue(), 48);
    }
}
