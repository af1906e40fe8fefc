/*
 * Emits a single null value on the typewriter's charChannel and does nothing else.
 */
package unnamed

/**
 * 向热词编辑器的通道发射 null
 */
private suspend fun HotWordsClearEmitter(typewriter: TypewriterPlayer) {
    typewriter.charChannel.emit(null)
}
