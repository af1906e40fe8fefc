/*
 * Returns the inverse of expand: true gives false, false gives true.
 */
package unnamed

class NoteCoordinatorToggle {
    suspend operator fun invoke(expand: Boolean): Boolean {
        return !expand
    }
}
