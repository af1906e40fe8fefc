package unnamed

/**
 * Chat and FavNote carry ids; every other selection holds no data.
 */
sealed interface ChatSelection {
    data object None : ChatSelection

    data object NewChat : ChatSelection

    data object ScheduledTasks : ChatSelection

    data object VoiceKeyboard : ChatSelection

    data class Chat(val sessionId: String) : ChatSelection

    data class FavNote(val noteId: String) : ChatSelection

    data object PersonalizeAi : ChatSelection
}
