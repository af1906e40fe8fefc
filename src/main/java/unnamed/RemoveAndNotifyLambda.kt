/*
 * Flushes a keyboard connection's input and removes it from the owner's list, calling
 * unregisterHandler once the list is empty.
 */
package unnamed

internal class RemoveAndNotifyLambda(private val owner: ClickActionHandler) :
    Function1<KeyboardInputConnection, Unit> {
    override fun invoke(connection: KeyboardInputConnection) {
        connection.flushInput()
        val array: MutableVector<KeyboardInputConnection> = owner.connections
        val content = array.content
        val size = array.size
        var index = -1
        // Scans only the first size slots of content; just the first equal entry is removed.
        for (i in 0 until size) {
            if (content[i] == connection) {
                index = i
                break
            }
        }
        if (index >= 0) {
            array.removeAt(index)
        }
        // Also fires when the connection was not found, if the list is already empty.
        if (array.size == 0) {
            owner.unregisterHandler.invoke()
        }
    }
}
