/*
 * Implements OnActionListener with an empty onAction, so invoking it has no effect.
 */
package unnamed

internal class NoteDrawerNoOpCallback : OnActionListener {
    override fun onAction() {
    }
}
