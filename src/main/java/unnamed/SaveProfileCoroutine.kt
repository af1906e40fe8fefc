/*
 * run passes the text to profileService.update and suspends until it returns.
 */
package unnamed

class SaveProfileCoroutine(
    private val accountSync: AccountSyncManager,
    private val text: String,
) {
    suspend fun run() {
        accountSync.profileService.update(text)
    }
}
