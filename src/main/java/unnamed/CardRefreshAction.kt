/*
 * Packages stored arguments into a no-argument function that calls
 * CardDeviceManagerHolder.ensureCurrent with them and returns Unit.
 */
package unnamed

class CardRefreshAction(
    val holder: CardDeviceManagerHolder,
    val link: CardDeviceLink,
    val mode: Int,
    val cardId: String,
    val identity: CardIdentity,
) : Function0<Any> {
    override fun invoke(): Any {
        CardDeviceManagerHolder.ensureCurrent(holder, link, mode, cardId, identity)
        return Unit
    }
}
