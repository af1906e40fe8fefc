/*
 * Suspend lambda that takes a Boolean and returns its negation. create copies the argument into a
 * fresh instance's mounted field, and invoke builds that instance and runs invokeSuspend at once.
 * invokeSuspend first rethrows any failure in the incoming result, then returns !mounted, e.g.
 * false for mounted = true.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.TransformPreviewerState$awaitMounted$2", f = "TransformPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MountedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean mounted;

    public MountedContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    final public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call gets its own instance with arity 2, so the captured value is not shared
        // between invocations.
        MountedContinuation copy = new MountedContinuation(2, completion);
        copy.mounted = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    final public Object invoke(Object obj, Object obj1) {
        boolean value = ((Boolean) obj).booleanValue();
        return ((MountedContinuation) (Object) create((Boolean) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object object) {
        boolean mounted = this.mounted;
        ResultKt.throwOnFailure(object);
        return !mounted;
    }
}
