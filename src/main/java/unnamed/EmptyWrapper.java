package unnamed;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Only the one-argument constructor can produce an instance.
 */
public final class EmptyWrapper extends LiteMessageBuilder implements Stateful {
    public EmptyWrapper() {
        // fails with a NullPointerException before the superclass constructor runs
        super((GeneratedMessageLite) Objects.requireNonNull(null));
    }

    public EmptyWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
