/*
 * Running the action suspends until the client's disconnect call returns.
 */
package unnamed

class ServerUnbindDisconnectAction(val cardLinkClient: CardLinkClient) {
    suspend fun run() {
        cardLinkClient.disconnect()
    }
}
