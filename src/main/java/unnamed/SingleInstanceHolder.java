package unnamed;

/**
 * Stores the first ByteWriter given to getOrSet, resets state to the empty sequence at that
 * moment, and returns the stored writer on every call.
 */
public class SingleInstanceHolder {
    public volatile ByteWriter cached;
    public volatile ByteSequence state;

    public final ByteWriter getOrSet(ByteWriter value) {
        // Double-checked locking on this: later values are ignored, and a null argument leaves the
        // slot empty for the next call.
        if (this.cached == null) {
            synchronized (this) {
                if (this.cached == null) {
                    try {
                        if (false) {
                            throw (MessageParseException) null;
                        }
                        this.cached = value;
                        this.state = ByteSequence.EMPTY;
                    }
                    catch (MessageParseException messageParseException) {
                        this.cached = value;
                        this.state = ByteSequence.EMPTY;
                    }
                }
            }
        }
        return this.cached;
    }
}
