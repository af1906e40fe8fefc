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

    /** The drawer's ask and inbox rows' own states (NoteDrawerUi); the main screen's selection, made from its root page, takes neither. */
    data object Ask : ChatSelection

    data object Inbox : ChatSelection
}
