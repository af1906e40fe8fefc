/*
 * ExecutorService that narrows all three submit overloads to return ListenableFuture, so callers
 * can attach completion listeners without casting, and that can also be closed as an
 * AutoCloseable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface clk extends ExecutorService, AutoCloseable {

    @Override
    public abstract ListenableFuture<?> submit(Runnable command);

    @Override
    public abstract <T> ListenableFuture<T> submit(Runnable task, T value);

    @Override
    public abstract <T> ListenableFuture<T> submit(Callable<T> task);
}
