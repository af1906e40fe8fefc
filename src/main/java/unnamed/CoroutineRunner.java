package unnamed;

public final class CoroutineRunner {
    /**
     * Runs the callback as an interruptible blocking call in the given execution context,
     * suspending the caller until it returns.
     */
    public static Object runBlockingCall(ThunkCallback thunkCallback, Continuation2 continuation) {
        InterruptibleBlockingCall blockingCall = new InterruptibleBlockingCall(thunkCallback, null);
        return CoroutineLauncher4.runWithContext(ExecutionContext.INSTANCE, blockingCall, continuation);
    }
}
