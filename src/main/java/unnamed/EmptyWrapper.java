package unnamed;

import java.util.Objects;

/**
 * Only the one-argument constructor can produce an instance.
 */
public final class EmptyWrapper extends LiteMessageBuilder implements Stateful {
    public EmptyWrapper() {
        // fails with a NullPointerException before the superclass constructor runs
        super((LiteMessage) Objects.requireNonNull(null));
    }

    public EmptyWrapper(LiteMessage message) {
        super(message);
    }
}
