/*
 * Reports whether a share exists and its record; both default to absent.
 */
package unnamed

data class NoteShareExistsResponse(
  val exists: Boolean = false,
  val share: NoteShareListRecord? = null,
)
