package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UidMapCollector(
    private val homeFlow: FlowCollector<String?>
) : FlowCollector<UserProfile2?> {

    /**
     * A null profile emits null, which the sync in BaseApplication treats as no user.
     */
    override suspend fun emit(profil: UserProfile2?) {
        val targetOpenId = profil?.getUid()
        homeFlow.emit(targetOpenId)
    }
}
