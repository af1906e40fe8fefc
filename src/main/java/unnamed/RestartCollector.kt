package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Runs block for the latest value only; when a block finishes, the whole collecting scope is
 * cancelled.
 */
class RestartCollector<T>(val jobRef: Ref.ObjectRef<Job?>, val scope: CoroutineScope, val block: suspend (T) -> Unit) : FlowCollector<T> {
   override suspend fun emit(value: T) {
      // The job started for the previous value is cancelled and awaited before the next one starts.
      val job = this.jobRef.element
      if (job != null) {
         job.cancel(RestartCancellation())
         // Joining ensures the old block has fully stopped before the new block starts.
         job.join()
      }

      // UNDISPATCHED runs the block inside this emit call until its first suspension.
      this.jobRef.element = this.scope.launch(start = CoroutineStart.UNDISPATCHED) {
         block(value)
         // Once the block completes, the collecting scope itself is cancelled.
         scope.cancel(RestartCancellation())
      }
   }
}
