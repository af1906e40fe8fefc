package unnamed;

@u6e(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = 860, m = "authCode-0E7RQCE", v = 1)
public final class AuthCodeContinuation extends bdd {
    public Object result;
    public int label;
    public final ApiUtils apiUtils;

    public AuthCodeContinuation(ApiUtils apiUtils, bdd continuation) {
        super(continuation);
        this.apiUtils = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object result2 = apiUtils.authCode(null, null, this);
        return result2 == rgd.COROUTINE_SUSPENDED ? result2 : new u2r<>(result2);
    }
}
