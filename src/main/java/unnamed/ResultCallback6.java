/*
 * Forwards results to a handler, putting a result built with code -3 in place of null so the
 * handler never receives null.
 */
package unnamed;

public final class ResultCallback6 implements Consumer2 {
    public final ResultHandler delegate;

    public ResultCallback6(ResultHandler r) {
        this.delegate = r;
    }

    @Override
    public final void accept(Object obj) {
        ResultHolder.Result result = (ResultHolder.Result) obj;
        if (result == null) {
            result = new ResultHolder.Result(-3);
        }
        this.delegate.handle(result);
    }
}
