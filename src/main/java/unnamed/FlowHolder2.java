package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlowHolder2 {
    /**
     * DROP_OLDEST means a newer signal replaces an unread one instead of suspending the sender.
     */
    public static final Channel3 signal = ChannelKt.create(1, 1, BufferOverflow.DROP_OLDEST);
    public static final AudioEventFlow stateFlow = new AudioEventFlow<>(FlowHolder2.signal);

    public static final class ConsumedFlag {

        public final AtomicBoolean consumed = new AtomicBoolean(false);
    }
}
