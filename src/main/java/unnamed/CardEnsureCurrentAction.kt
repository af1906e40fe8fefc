/*
 * Captures a holder, authorization and link so that CardDeviceManagerHolder.ensureCurrent can run
 * later as a no-argument callback.
 */
package unnamed

class CardEnsureCurrentAction(
    val holder: CardDeviceManagerHolder,
    val authorization: CardLinkAuthorization,
    val link: CardDeviceLink
) : () -> Unit {
    override fun invoke() = CardDeviceManagerHolder.ensureCurrent(holder, authorization, link)
}
