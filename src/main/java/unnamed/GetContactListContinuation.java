package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5281}, m = "getContactList", v = 1)
public final class GetContactListContinuation extends ContinuationImpl {
    public String keyword;
    public Object result;
    public int label;
    public final NoteRepository2 repository;

    public GetContactListContinuation(NoteRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumed call, so this continuation is reused.
        this.label |= Integer.MIN_VALUE;
        return repository.getContactList(null, this);
    }
}
