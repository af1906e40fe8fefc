/*
 * Immutable settings for hydrating a note detail session, with an optional reveal string.
 */
package unnamed

data class NoteDetailSessionHydration(
    val sessionId: String,
    val preferLocalFirst: Boolean,
    val apply: Boolean,
    val reveal: String?,
)
