/*
 * Runs a load-then-apply pass in the held scope; each start() cancels the previous job and bumps
 * launchCounter, so only the newest run's non-null snapshot reaches apply with its reason.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class RingBindingReconciler(
    private val scope: RingDeviceManagerHolder,
	private val load: BindingReconcilerContinuation,
	private val apply: BindingSnapshotApplier
) {
	private var job: Job? = null
	var launchCounter = 0L
		private set

	fun start(reason: String) {
		job?.cancel()
		val id = ++launchCounter
		job = scope.launch {
			val snapshot = load() ?: return@launch
			// Throws here if the job was cancelled while load() ran.
			currentCoroutineContext().ensureActive()
			// A newer start() call supersedes this run
			if (id != launchCounter) return@launch
			apply(reason, snapshot)
		}
	}
}
