/*
 * Success continuation that ignores the previous result, stores an already completed task for the
 * given config container on the owning cache, and returns another completed task for the same
 * container.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigResultContinuation2 implements SuccessContinuation {
    public final ConfigCache owner;
    public final com.google.firebase.remoteconfig.internal.b configContainer;

    public ConfigResultContinuation2(ConfigCache owner, com.google.firebase.remoteconfig.internal.b configContainer) {
        this.owner = owner;
        this.configContainer = configContainer;
    }

    @Override
    public final Task then(Object unused) {
        ConfigCache owner = this.owner;
        com.google.firebase.remoteconfig.internal.b configContainer = this.configContainer;
        // The write to the cache's container task field happens while holding the cache's monitor.
        synchronized (owner) {
            owner.containerTask = Tasks.forResult(configContainer);
        }
        return Tasks.forResult(configContainer);
    }
}
