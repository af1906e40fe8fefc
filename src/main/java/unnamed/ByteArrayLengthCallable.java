/*
 * Task that returns the length of the source's byte array as an Integer; each call asks the source
 * for its bytes again.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ByteArrayLengthCallable implements Callable {
    public final ByteSources.Source source;

    public ByteArrayLengthCallable(ByteSources.Source source) {
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        return Integer.valueOf(this.source.getBytes().length);
    }
}
