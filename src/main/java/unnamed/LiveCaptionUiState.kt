/*
 * Immutable snapshot of the live caption screen: visibility, session and status, language config,
 * errors, translation flags, segments and reconnect state, defaulting to a hidden, off state.
 */
package unnamed

data class LiveCaptionUiState(
    val visible: Boolean = false,
    val recordingSessionGeneration: Long = 0L,
    val status: CaptionStatus = CaptionStatus.OFF,
    val sessionId: String? = null,
    val config: LanguageState = LanguageState(),
    val lastError: String? = null,
    val lastErrorCode: Int? = null,
    val capTranslate: Boolean = false,
    val translationUpdating: Boolean = false,
    val translationError: String? = null,
    val lastTransition: String? = null,
    val segments: List<LiveCaptionSegment> = emptyList(),
    val networkReconnecting: Boolean = false
)
