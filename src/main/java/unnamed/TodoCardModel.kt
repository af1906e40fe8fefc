/*
 * Holds a to-do card with its source note, chat id, timestamps and mutable task list. sourceId and
 * sourceType default from noteRecord, so a note-backed card gets the note id and NOTE unless given
 * others. Completion, list text and title are all computed from list on each call, so edits to
 * list show up on the next call.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 卡片数据模型
 *
 * @param noteRecord 笔记信息
 * @param createTime 创建时间
 * @param updateTime 更新时间
 * @param completeTime 完成时间
 * @param list 任务清单
 * @param cardTitle 卡片标题（为空时回退到清单中任务的标题）
 * @param sourceId 来源记录 ID
 * @param sourceType 来源类型
 * @param sourceSessionId 来源会话 ID
 */
data class TodoCardModel(
    @JvmField
    val noteRecord: NoteRecord?,
    @JvmField
    var chatId: String?,
    @JvmField
    val createTime: Date?,
    @JvmField
    var updateTime: Date?,
    @JvmField
    var completeTime: Date?,
    @JvmField
    var list: ArrayList<TodoRecord>,
    @JvmField
    var cardTitle: String = "",
    @JvmField
    val sourceId: String = noteRecord?.id ?: "",
    @JvmField
    val sourceType: TodoSourceType = if (noteRecord != null) TodoSourceType.NOTE else TodoSourceType.NONE,
    @JvmField
    val sourceSessionId: String? = null
) {
    /**
     * @return 全部完成
     */
    fun allDone(): Boolean {
        val todoRecords = list
        var allDone = true
        // An empty list is never iterated, so allDone returns true for it.
        if (todoRecords.isNotEmpty()) {
            val iterator = todoRecords.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                // Stops at the first incomplete task, so [done, open, done] returns false after
                // two items.
                if (!iterator.next().isCompleted) {
                    allDone = false
                    break
                }
            }
        }
        return allDone
    }

    fun buildListText(): String {
        val sb = StringBuilder()
        for (todoRecord in list) {
            // Each task becomes one line with the marker, an optional date and then the content,
            // ending in a newline.
            sb.append("-[] ")
            val date = todoRecord.date
            if (date != null) {
                // Makes a new formatter for each dated task, using the default locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                sb.append(dateFormat.format(date) + " ")
            }
            sb.append(todoRecord.content)
            sb.append("\n")
        }
        return sb.toString()
    }

    /** 卡片标题：优先使用 cardTitle，否则回退到清单中任务标题，最后回退到笔记标题 */
    fun resolveTitle(): String {
        val first = list.firstOrNull()?.title ?: ""
        val noteTitle = noteRecord?.title ?: ""
        // An empty cardTitle falls back to the first task's title, then to the note title, and
        // null titles count as empty, so the result is never null.
        return cardTitle.ifEmpty { first }.ifEmpty { noteTitle }
    }
}
