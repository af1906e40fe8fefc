/*
 * Pairs a GrowableArray with a TimestampTickerCoroutine, both fixed at construction.
 */
package unnamed;

public final class ChannelPair<T> {
   public final GrowableArray<T> channel;
   public final TimestampTickerCoroutine dispatcher;

   public ChannelPair(GrowableArray channel, TimestampTickerCoroutine dispatcher) {
      this.channel = channel;
      this.dispatcher = dispatcher;
   }
}
