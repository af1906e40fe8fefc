package unnamed;

public final class ProtoBuilder extends BaseContinuation implements Stateful {
    public ProtoBuilder(hs00 message) {
        super(message);
    }
}
