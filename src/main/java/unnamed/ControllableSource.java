/*
 * Declares readiness, position, release and flush operations; flush reports completion through a
 * ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ControllableSource {

    boolean isReady();

    void setPosition(long position);

    void release();

    ListenableFuture<Void> flush();
}
