package unnamed

import kotlinx.serialization.Serializable

/** A note's unsaved text, kept as JSON while it is written (the first commit lacks it; written from AddTextNoteActivity's calls). */
@Serializable
data class NoteDraft(val text: String? = null)
