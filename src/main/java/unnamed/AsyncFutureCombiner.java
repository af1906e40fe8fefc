/*
 * Given a TaskRunner, builds one combined future. Each FutureSupplier in the list is asked for a
 * fresh result, and a merge step over those results is submitted to the runner. A collector step
 * over the same results is then chained after it. Each step is wrapped with the log scope that is
 * current when it is wrapped.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.common.collect.ImmutableList;

public final class AsyncFutureCombiner implements AsyncFunction {

    public final ImmutableList futures;
    public final Executor executor;

    public AsyncFutureCombiner(ImmutableList futures, Executor executor) {
        this.futures = futures;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        TaskRunner runner = (TaskRunner) input;
        List suppliers = this.futures;
        int size = suppliers.size();
        // Presized to the supplier count; suppliers are called in list order, once each per apply.
        ArrayList results = new ArrayList<>(size);
        for (FutureSupplier supplier : (List<FutureSupplier>) suppliers) {
            results.add(supplier.create());
        }
        // Merge and collector get the same size and list, so results keep the order of the futures
        // list.
        MergedFutureFunction merge = new MergedFutureFunction(size, results, this);
        int mode = ExecutionConfig.mode;
        LogScope mergeScope = LogFactory.current();
        ResolvableFutures.Pending pending = runner.submit(new ScopedCallable(mergeScope, merge));
        ResultCollector collector = new ResultCollector(size, results, this);
        LogScope collectorScope = LogFactory.current();
        return ImmediateFutures.transformAsync(pending, new ScopedCallable(collectorScope, collector), DirectExecutor.INSTANCE);
    }
}
