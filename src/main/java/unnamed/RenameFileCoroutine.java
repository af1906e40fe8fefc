/*
 * Coroutine body that renames a source file to a target and completes with the boolean that
 * File.renameTo returns.
 */
package unnamed;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardOfflineAskAiPcmCache$loadOrCreate$committed$1", f = "CardOfflineAskAiPcmCache.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RenameFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File source;
    public final File target;

    // The arity passed to SuspendLambda is 2, matching the receiver plus the continuation.
    public RenameFileCoroutine(File file, File file2, Continuation<? super RenameFileCoroutine> continuation4) {
        super(2, (Continuation) continuation4);
        this.source = file;
        this.target = file2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start builds a fresh instance, because a suspend lambda's state machine cannot be
        // shared between runs.
        return (Continuation<Unit>) (Continuation) new RenameFileCoroutine(this.source, this.target, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke creates a fresh instance bound to the given continuation and runs it at once with
        // Unit as the resume value.
        final RenameFileCoroutine create = (RenameFileCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unitValue = Unit.INSTANCE;
        return create.invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here. Since the body never suspends, it finishes in
        // this single step.
        ResultKt.throwOnFailure(obj);
        // renameTo reports failure as false instead of throwing, so the caller must check the
        // result.
        return this.source.renameTo(this.target);
    }
}
