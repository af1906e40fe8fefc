/*
 * Forwards the typewriter's current text to two consumers in a fixed order.
 */
package unnamed

// 先回调当前文本，再把它发射到通道
private suspend fun HotWordEmitter(
  typewriter: TypewriterPlayer
) {
  val textState = typewriter.textState

  // When translate is null, only the emit below runs.
  typewriter.translate?.invoke(textState.value.text)

  // textState is read again, so any change translate made is what gets emitted.
  typewriter.charChannel.emit(textState.value.text)
}
