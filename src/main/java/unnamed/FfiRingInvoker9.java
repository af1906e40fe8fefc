package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingInvoker9 implements SingleParamCallback {

    public final int type;

    public FfiRingInvoker9(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            case 0: {
                final RenderScope.Params state = (RenderScope.Params) o;
                return UnitValue.UNIT;
            }
            default:
                return FfiRingClient.releaseHandle((Long) o);
        }
    }
}
