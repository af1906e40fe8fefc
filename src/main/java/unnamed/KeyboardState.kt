package unnamed

/**
 * The voice keyboard's layout: the voice panel, letters, numbers, or letters without Chinese
 * input (e-mail, address and password fields).
 */
enum class KeyboardState {
    Voice,
    Letters,
    Numbers,
    EnglishOnly,
}
