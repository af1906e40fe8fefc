/*
 * Task continuation for Google Play services. When the preceding task completes, it asks Firebase
 * Remote Config's fetch handler to fetch only if the cache has expired and fetching is not
 * throttled, passing the completed task, 0L and params.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class RemoteConfigContinuation implements Continuation {
	public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler configClient;
	public final HashMap params;

	public RemoteConfigContinuation(com.google.firebase.remoteconfig.internal.ConfigFetchHandler configClient, HashMap params) {
		this.configClient = configClient;
		this.params = params;
	}

	@Override
	public Object then(Task task) {
		return configClient.fetchIfCacheExpiredAndNotThrottled(task, 0L, params);
	}
}
