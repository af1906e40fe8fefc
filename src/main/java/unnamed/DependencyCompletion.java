/*
 * Completion callback for one dependency of a combined future. It stores the dependency's result
 * at its own index in the shared values list and counts down the shared remaining counter; the
 * callback that brings the count to zero completes the combined future. Failures cancel or fail
 * the combined future only when allMustSucceed is set, except Errors, which always fail it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** A callback to wrap around each future. */
public final class DependencyCompletion implements Runnable {
    public final CombinedFuture combinedFuture;
    public final int index;
    public final ListenableFuture future;

    public DependencyCompletion(CombinedFuture combinedFuture, int index, ListenableFuture future) {
        this.combinedFuture = combinedFuture;
        this.index = index;
        this.future = future;
    }

    @Override
    public final void run() {
        int index = this.index;
        Future future = this.future;
        CombinedFuture combinedFuture = this.combinedFuture;
        boolean allMustSucceed = combinedFuture.allMustSucceed;
        AtomicInteger remaining = combinedFuture.remaining;
        ArrayList values = combinedFuture.values;
        // Once the combined future is done or values is null, nothing is stored or counted; the
        // state check ties this case to allMustSucceed.
        if (combinedFuture.isDone() || values == null) {
            Checks.checkState("Future was done before all dependencies completed", allMustSucceed);
            return;
        }
        try {
            Checks.checkState("Tried to set value from future which is not done", future.isDone());
            // values must already have a slot at index, since ArrayList.set does not grow the
            // list.
            values.set(index, FutureValues.getUninterruptibly(future));
        } catch (CancellationException e) {
            if (allMustSucceed) {
                combinedFuture.cancel(false);
            }
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                combinedFuture.completer.setException(e.getCause());
            }
        } catch (RuntimeException e) {
            if (allMustSucceed) {
                combinedFuture.completer.setException(e);
            }
        } catch (Error e) {
            combinedFuture.completer.setException(e);
        } finally {
            // decrementAndGet is atomic, so when several callbacks finish at once, only one sees
            // zero and completes the combined future.
            int remainingCount = remaining.decrementAndGet();
            Checks.checkState("Less than 0 remaining futures", remainingCount >= 0);
            if (remainingCount == 0) {
                ArrayList currentValues = combinedFuture.values;
                if (currentValues != null) {
                    // A copy is passed, so the result does not share the list the callbacks write
                    // into.
                    combinedFuture.completer.set(new ArrayList<>(currentValues));
                } else {
                    Checks.checkState(null, combinedFuture.isDone());
                }
            }
        }
    }
}
