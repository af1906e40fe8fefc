package unnamed

/**
 * Opens the voice keyboard's own screens from outside an activity; the application implements it.
 */
interface KeyboardNavigator {
    fun openVoiceKeyboardSettings()

    fun openQuickPhrases()
}
