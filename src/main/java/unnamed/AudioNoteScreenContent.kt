/*
 * Composable body that gathers recording state from the activity and passes it with cached click
 * callbacks to the audio tape dialog content. Service state is collected first, and its audio
 * source flow is collected only when present, which decides the internal-audio flag. Markers and
 * attachments come from the recording service and are empty lists while it is absent. Each
 * callback is stored in its own remembered slot, so the slots must be read in the same order on
 * every composition.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

public class AudioNoteScreenContent(
    private val activity: AddAudioNoteActivity,
    private val noteType: AddAudioViewModel,
    private val expanded: Boolean,
    private val enabled: Boolean
) : Function3<zs0, Composer, Int, Unit> {

    override fun invoke(scope: zs0, composer: Composer, changed: Int) {
        val viewModel = activity.recordingViewModel
        val service = ComposeStates.collectAsState(activity.serviceState, composer).value
        val audioSourceState = service?.audioSourceState
        // Each branch gets its own group so the conditional state collection stays stable.
        val audioSource = if (audioSourceState == null) {
            composer.startReplaceGroup(1739137994)
            composer.endReplaceGroup()
            null
        } else {
            composer.startReplaceGroup(1580121879)
            val state = ComposeStates.collectAsState(audioSourceState, composer)
            composer.endReplaceGroup()
            state
        }
        // A missing service, a missing audio source flow or any source other than INTERNAL_AUDIO
        // leaves the flag false.
        val isInternalAudio = audioSource?.value == AudioSource.INTERNAL_AUDIO
        val recordingService = activity.recordingService
        val markers = recordingService?.markers ?: emptyList()
        val attachments = recordingService?.attachments ?: emptyList()
        val title = activity.source.title
        // Each call below takes the next remembered slot in order, so reordering, adding or
        // skipping one shifts which cached callback a later call receives.
        val drawAttachment = rememberForActivity(composer) { activity::drawAttachment }
        val onStartClick = rememberForActivity(composer) { OnStartClick(activity) }
        val onStopClick = rememberForActivity(composer) { OnStopClick(activity, 0) }
        val onPauseClick = rememberForActivity(composer) { OnPauseClick(activity) }
        val onResumeClick = rememberForActivity(composer) { OnResumeClick(activity) }
        val onSetActiveChannel = rememberForActivity(composer) { OnSetActiveChannel(activity) }
        val onRemoveAttachment = rememberForActivity(composer) { OnRemoveAttachment(activity, 0) }
        val onSearchClick = rememberForActivity(composer) { OnSearchClick(activity) }
        val onNextMarkersClick = rememberForActivity(composer) { OnNextMarkersClick(activity) }
        val onPreviousMarkersClick = rememberForActivity(composer) { OnPreviousMarkersClick(activity, 0) }
        val onNewAudioClaims = rememberForActivity(composer) { OnNewAudioClaims(activity, 0) }
        AudioTapeUi.showDialogContent(
            viewModel,
            noteType,
            markers,
            attachments,
            expanded,
            enabled,
            isInternalAudio,
            onStartClick,
            onStopClick,
            onPauseClick,
            onResumeClick,
            onSetActiveChannel,
            onRemoveAttachment,
            title,
            onSearchClick,
            onNextMarkersClick,
            onPreviousMarkersClick,
            drawAttachment,
            onNewAudioClaims,
            composer,
            0
        )
    }

    // Reuses the cached callback unless the activity instance has changed.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> rememberForActivity(composer: Composer, create: () -> T): T {
        // The activity is checked on every call, even when a value is already cached, so a new
        // activity instance replaces each callback instead of leaving it bound to the old
        // activity.
        val activityChanged = composer.changedInstance(activity)
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot never written, as on the first composition.
        if (activityChanged || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value as T
    }
}
