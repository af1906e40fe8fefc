/*
 * No-argument callback that calls reset on the ItemSource it was built with.
 */
package unnamed

class ResetAction(private val target: ItemSource) : () -> Unit {
    override fun invoke() {
        target.reset()
    }
}
