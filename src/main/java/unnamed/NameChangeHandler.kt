/*
 * Launches a coroutine that saves a new profile name when it differs from the current one and has
 * 1 to 32 characters.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NameChangeHandler(
    private val item: UserProfile2,
    private val scope: CoroutineScope,
    private val repository: AccountSyncManager,
) :
    (String) -> Unit {
    override fun invoke(newName: String) {
        if (newName.isNotEmpty() && newName != item.name) {
            // Empty names already failed above, so only the 32-character cap filters here.
            if (newName.length in 1..32) {
                scope.launch { repository.saveProfile2(newName) }
            }
        }
    }
}
