package unnamed;

public final class WrappedRequestAdapter extends d510 implements z710 {
    public WrappedRequestAdapter(l510 inner) {
        super(inner);
    }
}
