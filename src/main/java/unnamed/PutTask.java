/*
 * Deferred put: when run, it makes the owner's runtime ready and then stores the callback under
 * the key in that runtime.
 */
package unnamed;

import java.util.Objects;

public final class PutTask implements Runnable
{
	public final Callback4 callback;
	public final String key;
	public final TaskOwner owner;

	public PutTask(TaskOwner owner, Callback4 callback, String key) {
		this.callback = callback;
		this.key = key;
		// owner is null-checked at construction, so a missing owner fails here rather than later
		// when the task runs.
		Object obj = owner;
		if (obj == null)
		{
			throw new NullPointerException();
    	}
    	this.owner = (TaskOwner) obj;
  	}

  	@Override
  	public final void run() {
    	TaskOwner sh_file;
    	sh_file = this.owner;
    	sh_file.runtime.ensureReady();
    	MeasurementRuntime runtime;
    	runtime = sh_file.runtime;
      	Callback4 callback;
		callback = this.callback;
    	runtime.put(key, callback);
  	}

}
