/*
 * Suspend lambda that takes a Boolean and returns it unchanged, so it can serve as a predicate
 * over an initialized flag. invoke builds a fresh instance holding the argument in Z$0 and runs
 * invokeSuspend on it at once. invokeSuspend first rethrows a failed resumption result, then
 * returns the stored flag.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder$awaitReconnectTargetsInitialized$2", f = "CardDeviceManagerHolder.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ReconnectInitializedCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;

    public ReconnectInitializedCheck(int arity, Continuation6 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation6<Unit> create(Object obj, Continuation6<?> continuation) {
        ReconnectInitializedCheck check = new ReconnectInitializedCheck(2, continuation);
        // Each call gets its own instance, so concurrent invocations never share Z$0.
        check.Z$0 = (Boolean) obj;
        return (Continuation6<Unit>) (Continuation6) check;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Boolean initialized = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument before any instance is created.
        initialized.booleanValue();
        return ((ReconnectInitializedCheck) (Object) create(initialized, (Continuation6) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean initialized = this.Z$0;
        ResultKt.throwOnFailure(obj);
        // Never suspends; the flag is returned directly.
        return initialized;
    }
}
