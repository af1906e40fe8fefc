/*
 * Contract for an operation that receives a TaskCompletionSource typed to its result and a
 * ResponseHandler, and that reports its method name as a string.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface TaskExecutor2<ResultT> {
    void execute(TaskCompletionSource<ResultT> taskCompletionSource, ResponseHandler producerListener);

    String getMethodName();
}
