package unnamed

/**
 * 向 ModifierTextHolder 的 channel 发射 null
 */
private suspend fun ModifierClearEmitter(modifierTextHolder: ModifierTextHolder) {
    // Collectors of channel get null here, not an empty string.
    modifierTextHolder.channel.emit(null)
}
