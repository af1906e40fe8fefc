/*
 * Runs the optional suspend block, returning null when no block is set.
 */
package unnamed

class HomeBillingBlockRunner(
    private val block: (suspend () -> Unit)?
) {
    suspend fun run(): Unit? {
        return block?.invoke()
    }
}
