/*
 * Reads the holder's text value once and publishes that string on its channel.
 */
package unnamed

/**
 * 把 holder 当前输入的文本发射到 channel
 */
private suspend fun ModifierTextEmitter(modifierTextHolder: ModifierTextHolder) {
  val text = modifierTextHolder.textState.value.text
  modifierTextHolder.channel.emit(text)
}
