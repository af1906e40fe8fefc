package unnamed

/**
 * 笔记详情导航目标
 */
data class NoteDetailNavigationTarget(
    val noteId: String,
    val initialSessionId: String?,
    val pushOrigin: Boolean,
    val reveal: String?,
)
