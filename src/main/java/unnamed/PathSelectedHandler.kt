/*
 * Switches the recorder to a new segment: it cancels the old job, points both path fields at a
 * fresh record file and resets recorder state. It then hands the audio-focus listener any chunks
 * queued in the registry and starts a new pending job.
 */
package unnamed

import kotlinx.coroutines.launch

internal class PathSelectedHandler(private val receiver: CardRecorder) : (CardRecordingSegment) -> Unit {
	override fun invoke(jobItem: CardRecordingSegment) {
		receiver.cancelPendingJob()
		val recordFile = createRecordFile(receiver.context, jobItem.identity.accountId)
		val path = recordFile.path
		receiver.currentSegment = jobItem
		receiver.filePath = path
		receiver.recordPath = path
		receiver.recordedDurationMs = 0L
		synchronized(receiver.lock2) {
			receiver.resetState()
		}
		receiver.computeBufferSize()
		val registry = receiver.listenerRegistry
		val listener = receiver.audioFocusListener
		// Chunks are copied and the queue cleared under the lock, then delivered outside it; an
		// inactive registry gets no listener and yields nothing.
		val chunks = synchronized(registry.lock) {
			if (!registry.active) {
				emptyList()
			} else {
				registry.listener = listener
				val buffered = CollectionUtils2.snapshot(queue = registry.queue)
				registry.queue.clear()
				buffered
			}
		}
		for (chunk in chunks) {
			listener.invoke(chunk)
		}
		// Cancelling again right before launching keeps a single pendingJob alive.
		receiver.cancelPendingJob()
		receiver.pendingJob = receiver.launch { executeIndexedTask(receiver) }
	}
}
