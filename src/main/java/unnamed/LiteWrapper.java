/*
 * Wraps a message by passing it to the ProtoWrapper superclass and adds no behavior of its own.
 */
package unnamed;

public final class LiteWrapper extends ProtoWrapper implements DynamicMessage {
    public LiteWrapper(GeneratedMessage2 message) {
        super(message);
    }
}
