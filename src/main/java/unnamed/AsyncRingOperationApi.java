package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class AsyncRingOperationApi implements bbh {
    public final int $kind;

    public AsyncRingOperationApi(int kind) {
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 ignores its argument and returns jvx.a. Any other kind forwards to r4, so the
        // argument must then be a jvx.
        switch (this.$kind) {
            case 0:
                smo ignored = (smo) obj;
                return jvx.a;
            default:
                return FfiRingClient.r4((jvx) obj);
        }
    }
}
