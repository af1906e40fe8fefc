/*
 * A no-argument function whose work depends on kind, with subject cast to a type chosen by kind.
 * Kind 0 drains pending sections, kind 1 reads a cached item's index, and any other kind reports
 * whether voice input is free of ring and card use.
 */
package unnamed

import com.lorleto.prirelia.common.ui.voice.VoiceInputService

class VoiceStateLambda(val subject: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pending = subject as PendingSections
                val combined = ArrayList<Any?>()

                // Each section is called in order and its list is appended. The sections are then
                // cleared, so a repeat call returns an empty list unless new sections are added.
                for (invoke in pending.sections) {
                    val result = invoke()
                    combined.addAll(result as List<Any?>)
                }

                pending.sections = emptyList()
                return combined
            }
            1 -> {
                val coverService = (subject as BillingItemLoader).cache
                val items = CollectionUtils2.findCurrent(coverService.items)
                // Returns -1 when findCurrent finds no item.
                return items?.index ?: -1
            }
            else -> {
                val service = subject as VoiceInputService
                val sourceType = service.recordingSourceProvider.recordingSource.value?.type

                val ringActive = service.ringGestures.state.value
                val ringSourceActive = sourceType === RecordingSourceType.RING

                val cardActive = service.cardRecording.state.value
                val cardSourceActive = sourceType === RecordingSourceType.CARD

                // True only when neither ring nor card is the recording source and neither of
                // their states is active. A null source counts as neither.
                return !(ringSourceActive || cardSourceActive || ringActive || cardActive)
            }
        }
    }
}
