/*
 * Carries an optional title and description, both defaulting to null.
 */
package unnamed

data class NoteSharePayload(
  val title: String? = null,
  val description: String? = null,
)
