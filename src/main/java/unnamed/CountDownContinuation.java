/*
 * Counts a CountDownLatch down once for each task completion, so a waiting thread can block until
 * the task finishes; the task's result is ignored and null is returned.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownContinuation implements Continuation {
    public final CountDownLatch latch;

    public CountDownContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) {
        this.latch.countDown();
        return null;
    }
}
