/*
 * Builds the write callback, connect guard and bind options for one card. It passes them to
 * BindingOps.performLink together with the card number and nonce, and returns whatever performLink
 * returns.
 */
package unnamed

/**
 * Runs the link step of a card rebind.
 */
class CardDeviceLinkJob(
    private val bindType: Int,
    private val manager: CardBinder,
    private val cardNumber: String,
    private val nonce: String,
    private val nonceId: String?,
) {
    suspend fun run(): Any? {
        val writeCall = BindRequestBlock(manager, cardNumber)
        val connectHandler = ConnectGuard(
            retryLimit = 0,
            manager = manager,
            cardNumber = cardNumber,
        )
        val writeData = BindOptions(
            bindType = bindType,
            manager = manager,
            nonceId = nonceId,
        )

        // writeCall is passed as a method reference, so its retried policy call runs only if
        // performLink invokes it.
        return BindingOps.performLink(cardNumber, nonce, writeCall::invoke, connectHandler, writeData)
    }

    /**
     * Holds the manager and card number so the policy call can be deferred until performLink needs
     * it.
     */
    private class BindRequestBlock(
        private val manager: CardBinder,
        private val cardNumber: String,
    ) {
        suspend fun invoke() {
            manager.cardPolicy.executeWithRetry(
                cardNumber,
                EmptyUnitAction(),
            )
        }
    }
}
