package unnamed;

@u6e(c = "com.lorleto.prirelia.common.repository.PushStatusCenterRepository", f = "PushStatusCenterRepository.kt", l = {370, 380}, m = "markSessionRead", v = 1)
public final class MarkSessionReadContinuation extends Continuation2 {
    public String savedString;
    public ApiClientHolder2 savedHolder;
    public Object result;
    public int label;
    public final PushStatusCenterRepository repository;

    public MarkSessionReadContinuation(PushStatusCenterRepository pushStatusCenterRepository, Continuation2 continuation) {
        super(continuation);
        this.repository = pushStatusCenterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PushStatusCenterRepository.readSession(this.repository, null, this);
    }
}
