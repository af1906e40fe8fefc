/*
 * Start and stop operations, each returning a ListenableFuture<Void> that signals when the
 * operation has finished.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncLifecycle {

    ListenableFuture<Void> start();

    ListenableFuture<Void> stop();
}
