/*
 * Suspends while the holder finishes the given server connection.
 */
package unnamed

suspend fun finishServerUnbound(holder: AudioDeviceManagerHolder, request: ServerConnection) {
    holder.finishServer(request)
}
