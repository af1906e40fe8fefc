package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationInfo(c = "com.lorleto.prirelia.common.repository.RingRepository", f = "RingRepository.kt", l = {115, 135}, m = "getBindingStatusResult", v = 1)
public final class GetBindingStatusResultContinuation extends ContinuationImpl {
    public int attempt;
    public int retries;
    public String ringId;
    public CachedTokenResolver statusHolder;
    public Integer status;
    public Object result;
    public int label;
    public final RingRepository repository;

    public GetBindingStatusResultContinuation(RingRepository ringRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = ringRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for the two other arguments and this object as the continuation,
        // which holds the saved fields.
        return this.repository.getBindingStatusResult(null, this, null);
    }
}
