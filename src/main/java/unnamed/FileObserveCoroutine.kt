/*
 * Turns changes to one file into a flow of Unit signals. It registers a listener on an observer
 * shared by its canonical directory path, emits once immediately, and emits again whenever an
 * event names the file.
 */
package unnamed

import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking

fun observe(file: File): Flow<Unit> = callbackFlow<Unit> {
    val listener: (String?) -> Unit = { path ->
        if (path == file.name) {
            // Falls back to a blocking send when the channel is full.
            if (trySend(Unit).isFailure) {
                // Blocks the observer's callback thread until the channel accepts the signal, and
                // runCatching swallows failure from a closed channel.
                runBlocking(EmptyCoroutineContext) { runCatching { send(Unit) } }
            }
        }
    }

    val dir = file.parentFile
    val canonicalPath = dir.canonicalFile.path

    synchronized(FileChangeObserver.LOCK) {
        val observer = FileChangeObserver.OBSERVERS.getOrPut(canonicalPath) {
            FileChangeObserver(canonicalPath)
        }
        observer.listeners.add(listener)
        // Only the first listener starts watching, so later collectors reuse the running observer.
        if (observer.listeners.size == 1) {
            observer.startWatching()
        }
    }

    val handle = FileObserverHandle(canonicalPath, listener)

    // The initial signal lets collectors read the file before any change.
    send(Unit)

    awaitClose { handle.dispose() }
}
