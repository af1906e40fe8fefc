/*
 * A Tasks success continuation that ignores what the previous task produced and continues with the
 * fetch result captured at construction.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchResultContinuation implements SuccessContinuation {
   public final com.google.firebase.remoteconfig.internal.c.a fetchedConfig;

   public FetchResultContinuation(com.google.firebase.remoteconfig.internal.c.a fetchedConfig) {
      this.fetchedConfig = fetchedConfig;
   }

   @Override
   public final Task then(Object value) {
      com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b)value;
      // Tasks.forResult returns an already completed task, so the chain moves on at once with the
      // stored result.
      return Tasks.forResult(this.fetchedConfig);
   }
}
