package unnamed;

public final class ZrWrapper
extends BaseContinuation
implements Stateful {
    public ZrWrapper(LiteMessage message) {
        super(message);
    }
}
