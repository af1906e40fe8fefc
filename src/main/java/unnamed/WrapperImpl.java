package unnamed;

public final class WrapperImpl extends BaseContinuation implements Stateful {
    public WrapperImpl(hs00 context) {
        super(context);
    }
}
