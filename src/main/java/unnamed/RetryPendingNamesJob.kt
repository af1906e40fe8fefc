/*
 * Passes the pending name to editBook2 together with a SectionReplacer built from the manager,
 * name, attempt and scope.
 */
package unnamed

class RetryPendingNamesJob(
    private val manager: CardBinder,
    private val pendingName: String,
    private val attempt: Int
) {

    suspend fun run(scope: BookDevice) {
        this.manager.editBook2(this.pendingName, SectionReplacer(this.manager, this.pendingName, this.attempt, scope))
    }
}
