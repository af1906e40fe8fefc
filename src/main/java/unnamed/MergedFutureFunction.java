/*
 * Async step that, given an input value, builds an ExecutorFuture over a snapshot of the input
 * futures. Its task runs a CombineTask on the combiner's executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import com.google.common.collect.ImmutableList;

public final class MergedFutureFunction implements AsyncTransform {
    public final AsyncFutureCombiner helper;
    public final ArrayList inputs;
    public final int index;

    public MergedFutureFunction(int i, ArrayList arrayList, AsyncFutureCombiner asyncFutureCombiner) {
        this.helper = asyncFutureCombiner;
        this.inputs = arrayList;
        this.index = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        InputValue inputValue = (InputValue) obj;
        ArrayList inputs = this.inputs;
        // Copies the list so later changes to inputs do not alter the future's set; Guava rejects
        // null elements here.
        ImmutableList futures = ImmutableList.copyOf(inputs);
        AsyncFutureCombiner asyncFutureCombiner = this.helper;
        // CombineTask receives the original list, not the copy, together with the value and index.
        PropagatingCallable callable = LogConfig.propagate(new CombineTask(asyncFutureCombiner, inputValue, index, inputs));
        Executor executor = asyncFutureCombiner.executor;
        ExecutorFuture executorFuture = new ExecutorFuture<>(futures, false);
        executorFuture.currentTask = executorFuture.new Task(callable, executor);
        executorFuture.init();
        return executorFuture;
    }
}
