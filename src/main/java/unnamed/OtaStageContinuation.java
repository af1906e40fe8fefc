/*
 * Suspend lambda that takes a BatteryState, a stage string and a key, plus a continuation. It
 * returns the state when CardDeviceViewModel.isSameIgnoreCase accepts the stage and key, and
 * BatteryState.Idle otherwise. invoke copies the three values into a new instance and runs it at
 * once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.CardDeviceViewModel$otaStage$1", f = "CardDeviceViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class OtaStageContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public String key;
    public BatteryState state;
    public String stage;
    public final CardDeviceViewModel viewModel;

    public OtaStageContinuation(CardDeviceViewModel cardDeviceViewModel, Continuation<? super OtaStageContinuation> continuation4) {
        super(4, (Continuation) continuation4);
        this.viewModel = cardDeviceViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance for each call keeps concurrent invocations from sharing argument fields.
        OtaStageContinuation continuation = new OtaStageContinuation(this.viewModel, (Continuation) obj4);
        continuation.state = (BatteryState) obj;
        continuation.stage = (String) obj2;
        continuation.key = (String) obj3;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BatteryState state = this.state;
        String stage = this.stage;
        String key = this.key;
        // Rethrows if resumed with a failed result; the comparison that follows never suspends.
        ResultKt.throwOnFailure(obj);
        return CardDeviceViewModel.isSameIgnoreCase(this.viewModel, stage, key) ? state : BatteryState.Idle;
    }
}
