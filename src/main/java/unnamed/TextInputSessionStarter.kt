/*
 * Collects text field state changes into a selection change listener bound to the connection.
 */
package unnamed

internal class TextInputSessionStarter(
    private val textFieldState: RingConfig,
    private val connection: InputHost,
) {
    suspend operator fun invoke() {
        textFieldState.collectChanges(
            SelectionChangeListener2(connection)
        )
    }
}
