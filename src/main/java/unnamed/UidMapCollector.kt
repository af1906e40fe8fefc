/*
 * Sends each profile's uid downstream, and sends a null uid when the profile is null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UidMapCollector(
    private val homeFlow: FlowCollector<String?>
) : FlowCollector<UserProfile?> {

    override suspend fun emit(profil: UserProfile?) {
        val targetOpenId = profil?.uid
        homeFlow.emit(targetOpenId)
    }
}
