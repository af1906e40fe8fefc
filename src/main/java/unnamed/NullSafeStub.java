/*
 * A BaseContinuation that is also Stateful; a usable instance passes the given ProtoMessage up to
 * the base constructor.
 */
package unnamed;

public final class NullSafeStub
extends BaseContinuation
implements Stateful {
    public NullSafeStub() {
        super(null);
        // This constructor always fails.
        throw null;
    }

    public NullSafeStub(ProtoMessage message) {
        super(message);
    }
}
