/*
 * Coroutine lambda that takes a Boolean and completes with its negation without suspending. create
 * stores the argument in a fresh instance's flag, and invoke builds that instance and runs
 * invokeSuspend on it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.PopupPreviewerState$openAction$2", f = "PopupPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InvertBooleanCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public InvertBooleanCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InvertBooleanCollector invertBooleanCollector = new InvertBooleanCollector(2, continuation);
        // A non-Boolean argument fails this cast with ClassCastException, and a null one fails the
        // unboxing with NullPointerException.
        invertBooleanCollector.flag = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) invertBooleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) (Object) ((Boolean) obj)).booleanValue();
        return ((InvertBooleanCollector) (Object) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.flag;
        // throwOnFailure rethrows if the resume value carries a failure, so no result is produced
        // then; otherwise a flag of true gives false.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!z);
    }
}
