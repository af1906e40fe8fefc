/*
 * The states an update can be in: idle, running, success with an optional version, or failure with
 * its errors.
 */
package unnamed

sealed class UpdateResult {
    object Idle : UpdateResult()
    object InProgress : UpdateResult()
    data class Success(val newVersion: Int?) : UpdateResult()
    data class Error(val errors: List<NoteError>) : UpdateResult()
}
