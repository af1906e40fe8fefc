package unnamed;

import java.io.File;

@CoroutineDebugInfo(className = "com.lorleto.prirelia.common.card.CardOfflineAskAiPcmCache$loadOrCreate$committed$1", sourceFile = "CardOfflineAskAiPcmCache.kt", lineNumbers = {}, methodName = "invokeSuspend", version = 1)
public final class RenameFileCoroutine extends SuspendLambda2 implements Function2 {
    public final File source;
    public final File target;

    public RenameFileCoroutine(File file, File file2, Continuation4<? super RenameFileCoroutine> continuation4) {
        super(2, (Continuation4) continuation4);
        this.source = file;
        this.target = file2;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> completion) {
        return (Continuation4<UnitValue>) (Continuation4) new RenameFileCoroutine(this.source, this.target, (Continuation4) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance through create, so one lambda can run more than once
        // without shared state.
        final RenameFileCoroutine create = (RenameFileCoroutine) (Object) create((CoroutineScope3) coroutineScope, (Continuation4) continuation);
        final UnitValue unitValue = UnitValue.UNIT;
        return create.invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before the file system is touched.
        ResultKt.throwOnFailure(obj);
        return this.source.renameTo(this.target);
    }
}
