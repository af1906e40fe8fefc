/*
 * Collects boolean flow values. On each true it resets the processor's handoff and retry timers
 * for its device id, and false does nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GestureFlowCollector<T>(val RingAudioGestureProcessor: RingAudioGestureProcessor): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value as Boolean) {
      RingAudioGestureProcessor.handoffTimer.reset(RingAudioGestureProcessor.deviceId)
      RingAudioGestureProcessor.retryTimer.reset(RingAudioGestureProcessor.deviceId)
    }
  }
}
