/*
 * Passes a ChannelSource to BaseContinuation and declares no members of its own.
 */
package unnamed;

public final class ConsumerChannel extends BaseContinuation implements Stateful {
    public ConsumerChannel(ChannelSource source) {
        super(source);
    }
}
