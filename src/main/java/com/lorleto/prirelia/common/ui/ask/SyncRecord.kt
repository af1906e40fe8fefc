package com.lorleto.prirelia.common.ui.ask

import unnamed.AskDirectiveImage
import unnamed.AskTodoItem

/**
 * Because the interface is sealed, a when over SyncRecord can cover all seven variants without an
 * else branch.
 */
sealed interface SyncRecord {

    data class TodoRecord(
        val version: Int,
        val title: String,
        val items: List<AskTodoItem>,
        val rawBody: String
    ) : SyncRecord {
        /**
         * Only items changes. version, title and rawBody are copied unchanged, so rawBody can
         * disagree with the new items.
         */
        fun copyWithItems(newItems: ArrayList<AskTodoItem>) =
            copy(items = newItems)
    }

    data class NoteRecord(
        val version: Int,
        val noteId: String,
        val noteVersion: Int?,
        val title: String,
        val url: String?,
        val tag: String?,
        val aiTags: List<String>,
        val source: String?,
        val createTime: String?,
        val editTime: String?,
        val images: List<String>,
        val body: String
    ) : SyncRecord

    data class FileRecord(
        val version: Int,
        val fileId: String,
        val mimeType: String,
        val filename: String,
        val size: Long,
        val url: String,
        val body: String
    ) : SyncRecord

    data class ChatRecord(
        val version: Int,
        val sessionId: String,
        val title: String,
        val url: String?,
        val date: String?,
        val body: String
    ) : SyncRecord

    data class WebsiteRecord(
        val version: Int,
        val title: String,
        val url: String,
        val favicon: String?,
        val images: List<String>,
        val body: String
    ) : SyncRecord

    data class ScheduleRecord(
        val version: Int,
        val scheduleId: String,
        val title: String,
        val scheduleSummary: String?,
        val nextRunSummary: String?,
        val status: String
    ) : SyncRecord

    /**
     * Unlike the other variants, deliveryId may be null.
     */
    data class ImageRecord(
        val version: Int,
        val deliveryId: String?,
        val images: List<AskDirectiveImage>
    ) : SyncRecord
}
