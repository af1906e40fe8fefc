/*
 * Task continuation that always completes with an already-finished Task holding null, whatever
 * result it receives.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigSuccessContinuation implements SuccessContinuation {
  @Override
  public final Task then(Object o) {
    // The cast throws ClassCastException if the incoming value has another type.
    com.google.firebase.remoteconfig.internal.c.a result = (com.google.firebase.remoteconfig.internal.c.a) o;
    return Tasks.forResult(null);
  }
}
