/*
 * Task continuation that passes the completed task to the Remote Config fetcher's b method and
 * returns its result. The fetch time and config map captured at construction go along with it.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class RemoteConfigContinuation2 implements Continuation {
    public final long fetchTime;
    public final HashMap configs;
    public final com.google.firebase.remoteconfig.internal.c fetcher;

    public RemoteConfigContinuation2(com.google.firebase.remoteconfig.internal.c cVar, long j, HashMap map) {
        this.fetcher = cVar;
        this.fetchTime = j;
        this.configs = map;
    }

    @Override
    public final Object then(Task task) {
        return this.fetcher.b(task, this.fetchTime, this.configs);
    }
}
