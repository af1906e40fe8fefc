/*
 * Runs the suspend block on whatever connection the shared reference holds when run is called.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ConnectionUseCoroutine(
    private val block: suspend (ConnectionAccess) -> Any?,
    private val connectionRef: Ref.ObjectRef<PoolConnection>,
) {
    suspend fun run(): Any? {
        return block(connectionRef.element)
    }
}
