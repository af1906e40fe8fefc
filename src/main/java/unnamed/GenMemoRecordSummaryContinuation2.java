package unnamed;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository$genMemoRecordSummary$2", f = "NoteRepository.kt", l = {}, m = "invokeSuspend", v = 1)
public final class GenMemoRecordSummaryContinuation2 extends SuspendLambda2 implements SingleParamCallback {
    public GenMemoRecordSummaryContinuation2(int i, Continuation4 continuation4) {
        super(i, continuation4);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation, so no state carries
        // over between invocations.
        return ((GenMemoRecordSummaryContinuation2) (Object) create((Continuation4) obj)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Continuation4<UnitValue> create(Continuation4<?> continuation4) {
        return (Continuation4<UnitValue>) (Continuation4) new GenMemoRecordSummaryContinuation2(1, continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; otherwise finishes at once with UNIT.
        ResultKt.throwOnFailure(obj);
        return UnitValue.UNIT;
    }
}
