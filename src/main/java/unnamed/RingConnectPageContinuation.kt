/*
 * Delegates to the receiver's repository connect call.
 */
package unnamed

internal suspend fun RingConnectState.connectRing() {
    repository.connect()
}
