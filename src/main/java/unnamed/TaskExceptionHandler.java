/*
 * Play services task continuation that asks the client to retry with a fresh request from the
 * callback when the task failed with a RetryableException or with an ApiException carrying one
 * particular status code. Otherwise it passes the original task on unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskExceptionHandler implements Continuation {
   public final TaskClient client;
   public final TaskCallback callback;

   public TaskExceptionHandler(TaskClient client, TaskCallback callback) {
      this.client = client;
      this.callback = callback;
   }

   @Override
   public final Object then(Task task) {
      if (task.getException() instanceof RetryableException) {
         return this.client.retryWith(this.callback.createRequest());
      } else {
         if (task.getException() instanceof ApiException) {
            ApiException exception = (ApiException)task.getException();
            if (exception.getStatusCode() == 29514) {
               return this.client.retryWith(this.callback.createRequest());
            }
         }

         // Successful tasks have no exception and also end here, returned as they are.
         return task;
      }
   }
}
