/*
 * Counts notes related to raw, passing an empty uid when none is stored.
 */
package unnamed

private suspend fun SettingsSpeakerViewModel.relatedNotesCount(
    raw: String
) = this@relatedNotesCount.noteRepository.countRelatedNotes(context.getPreferences().uid().orEmpty(), raw)
