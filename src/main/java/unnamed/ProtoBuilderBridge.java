package unnamed;

/**
 * Wraps a LiteMessage through the BaseContinuation constructor and adds no behavior of its own.
 */
public final class ProtoBuilderBridge extends BaseContinuation implements Stateful {


    public ProtoBuilderBridge(LiteMessage message) {
        super(message);
    }
}
