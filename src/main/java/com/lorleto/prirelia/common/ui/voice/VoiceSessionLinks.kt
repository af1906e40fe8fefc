package com.lorleto.prirelia.common.ui.voice

/**
 * The note detail's name for the voice session's manager: the session id it keeps in the screen's
 * intent is saved with the screen's state and restored when the screen is made again.
 */
typealias VoiceInputManager = VoiceSessionManager
