/*
 * Emits a single null value on the typewriter's charChannel and does nothing else.
 */
package unnamed

private suspend fun ClearEmitter(typewriter: TypewriterPlayer) {
  typewriter.charChannel.emit(null)
}
