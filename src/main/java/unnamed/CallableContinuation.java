/*
 * Task continuation that ignores the finished task and returns whatever the wrapped callable
 * produces, cast to Task; an exception from the callable propagates out of then.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return (Task) this.callable.call();
    }
}
