package unnamed

/**
 * 向 ModifierTextHolder 的 channel 发射 null
 */
private suspend fun ModifierClearNestedEmitter(modifierTextHolder: ModifierTextHolder) {
  // Same null signal as ModifierClearEmitter, sent to the same channel.
  modifierTextHolder.channel.emit(null)
}
