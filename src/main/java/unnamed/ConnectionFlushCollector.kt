/*
 * Flushes the connection whenever a Unit signal arrives through emit.
 */
package unnamed

internal class ConnectionFlushCollector(
    private val connection: InputHost,
) : Emitter<Unit> {
    override suspend fun emit(value: Unit) {
        connection.flush()
    }
}
