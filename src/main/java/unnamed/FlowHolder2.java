/*
 * Holds one app-wide one-slot channel of ConsumedFlag signals and a flow that reads from it.
 * DROP_OLDEST means a send never waits: an unread signal is replaced by the newest one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowHolder2 {
    public static final Channel<ConsumedFlag> signal = ChannelKt.Channel(1, BufferOverflow.DROP_OLDEST, null);
    /**
     * receiveAsFlow shares the channel, so each signal goes to only one collector.
     */
    public static final Flow<ConsumedFlag> stateFlow = FlowKt.receiveAsFlow(FlowHolder2.signal);

    public static final class ConsumedFlag {

        /**
         * Starts false. Being atomic, it can be checked and set in one step by a receiver of the
         * signal.
         */
        public final AtomicBoolean consumed = new AtomicBoolean(false);
    }
}
