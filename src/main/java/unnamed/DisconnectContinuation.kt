/*
 * Runs DisconnectKeybordKeyboard, built from ironRingAuthCode, through ironRingConnector.
 */
package unnamed

suspend fun IronRingConfigViewModel.disconnect() = ironRingConnector
    .execute(DisconnectKeybordKeyboard(ironRingAuthCode, null))
