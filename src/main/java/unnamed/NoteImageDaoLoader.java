/*
 * Runs as a coroutine body that fetches the note image DAO from the repository's provider, stores
 * it in the repository's imageDao field and returns it. create makes a fresh copy bound to the
 * same repository. invoke chains create and invokeSuspend, so a single call does the whole job.
 * The body makes no suspending calls, so it finishes within one invokeSuspend call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository$resolveImageDao$3", f = "NoteRepository.kt", l = {}, m = "invokeSuspend", v = 1)
public final class NoteImageDaoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteRepository2 this$0;

    public NoteImageDaoLoader(NoteRepository2 repository, Continuation<? super NoteImageDaoLoader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoteImageDaoLoader(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoteImageDaoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure that was passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        // Runs before the provider is touched, so any exception it raises leaves imageDao
        // unchanged.
        CoroutineJobKt.ensureActive(getContext());
        Object dao = this.this$0.imageDaoProvider.get();
        // The field is written before the return, so later repository reads see the same instance
        // that this call returns.
        this.this$0.imageDao = (NoteImageDao) dao;
        return dao;
    }
}
