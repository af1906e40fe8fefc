/*
 * Wraps another TimedEventSource and shifts its timeline by offset: times reported out gain the
 * offset, times passed in lose it, and event counts pass through unchanged.
 */
package unnamed;

import java.util.List;

// Delegates lookups to an inner source, shifting positions by a fixed offset.
public abstract class OffsetDelegatingSource extends ReleasableBuffer implements TimedEventSource {

    public TimedEventSource source;

    public long offset;

    @Override
    public final long getEventTime(int i) {
        TimedEventSource delegate = this.source;
        delegate.getClass();
        // With offset 1000, an inner event at 200 is reported at 1200.
        return delegate.getEventTime(i) + this.offset;
    }

    @Override
    public final int getEventCount() {
        TimedEventSource delegate = this.source;
        delegate.getClass();
        return delegate.getEventCount();
    }

    @Override
    public final int getNextEventIndex(long time) {
        TimedEventSource delegate = this.source;
        delegate.getClass();
        // Queries map back to the inner timeline, so asking for 1200 with offset 1000 asks the
        // source about 200.
        return delegate.getNextEventIndex(time - this.offset);
    }

    @Override
    public final List<TimedEntry> getEntries(long time) {
        TimedEventSource delegate = this.source;
        delegate.getClass();
        return delegate.getEntries(time - this.offset);
    }

    @Override
    public final void clear() {
        super.clear();
        // After clear, every lookup throws NullPointerException at the getClass check until a new
        // source is assigned.
        this.source = null;
    }
}
