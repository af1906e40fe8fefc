/*
 * Wraps a thunk in an InterruptibleBlockingCall and runs it through
 * CoroutineLauncher4.runWithContext on ExecutionContext.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class CoroutineRunner {
    public static Object runBlockingCall(Function0 thunkCallback, ContinuationImpl continuation) {
        InterruptibleBlockingCall blockingCall = new InterruptibleBlockingCall(thunkCallback, null);
        return CoroutineLauncher4.runWithContext(ExecutionContext.INSTANCE, blockingCall, continuation);
    }
}
