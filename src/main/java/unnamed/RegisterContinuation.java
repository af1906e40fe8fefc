package unnamed;

@DebugMetadata(m = "register", c = "com.lorleto.prirelia.common.push.PushManager", f = "PushManager.kt", l = {792}, v = 1)

public final class RegisterContinuation extends Continuation2 {

    public int label;

    public boolean isRetry;

    public Object result;

    public String token;

    public PushTagSetter session;

    public final PushManager manager;

    public RegisterContinuation(PushManager manager, Continuation2 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PushManager.Companion companion = PushManager.COMPANION;
        return this.manager.register(null, null, this);
    }
}
