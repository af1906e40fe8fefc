/*
 * Runs one of three actions chosen by kind: 0 opens media selection on an AddAudioNoteActivity
 * from the attachment menu, 1 builds a CalendarAccountCachedSettings from a
 * CalendarSettingsHolder, and any other value resolves a DeferredValue.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

internal class ActionRunner6(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Target must match kind; any other type throws ClassCastException.
                val activity = target as AddAudioNoteActivity
                activity.mediaPickSource = MediaPickSource.ATTACHMENT_MENU
                activity.pickRequest = null
                activity.mediaSelector.select(activity)
                Unit
            }
            1 -> (target as CalendarSettingsHolder).let { cachedSettings ->
                CalendarAccountCachedSettings(
                    revision = cachedSettings.revision,
                    accounts = cachedSettings.accounts?.toAccountList(),
                    sources = cachedSettings.sources?.map { it.copy() }
                )
            }
            else -> (target as DeferredValue).resolve()
        }
    }
}
