/*
 * Future step that ignores its Void input and loads the start-to-end range with count
 * synchronously. It returns an already completed future of a Result holding the data, the loader
 * tag and the end index.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class RangeFutureFunction implements FutureFunction {

    public final RangeSource source;
    public final int start;
    public final int end;
    public final int count;

    public RangeFutureFunction(RangeSource source, int start, int end, int count) {
        this.source = source;
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        RangeLoader loader = this.source.loader;
        int end = this.end;
        return FutureUtils.immediate(new RangeLoader.Result(loader.load(this.start, end, this.count), loader.tag, end));
    }
}
