/*
 * Concrete BaseMessage subclass that only forwards a GeneratedMessageBase to its parent
 * constructor.
 */
package unnamed;

public final class SingleWrapper extends BaseMessage implements ConfigurableBase {
    public SingleWrapper(GeneratedMessageBase of) {
        super(of);
    }
}
