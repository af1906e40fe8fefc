/*
 * Turns a NoteRecord into lists for display. getNoteImageItemList builds one mixed list of
 * document, link, audio, memo-audio and image items. getNoteImageItems optionally keeps only
 * images and sorts them by date. getNoteDetailContentList builds the body rows for the note and
 * its memos. The remaining functions compare two image strips or two tag lists, and find the kind
 * of the note's earliest attachment. Images whose IDs appear in image markers are left out of both
 * the item list and the earliest-attachment search.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.util.Date
import java.util.Objects
import com.lorleto.prirelia.R

/**
 * A null note gives an empty list. Any missing createTime falls back to the current time, so such
 * items count as the newest.
 */
fun getNoteImageItemList(context: Context, note: NoteRecord?, withMarkerIds: Boolean = false): List<NoteItem> {
    note ?: return emptyList()
    
    // 收集标记中引用的图片 ID（用于过滤图片）
    var imageIds: MutableSet<String> = mutableSetOf()
    
    // 添加音频类型
    val audioItems = note.audioList.orEmpty()
        .mapNotNull { audio ->
            if (audio.isConversation) {
                // Image IDs referenced by this conversation's image markers are collected so that
                // the matching images are dropped from the image items below.
                var markerImageIds = audio.markerList
                    .filter { it.type == ContentKind.Image.type }
                    .flatMap { it.imageIds.orEmpty() }
                    .toSet()
                imageIds.addAll(markerImageIds)
                // Duration is multiplied by 1000 (2.5 becomes 2500) and is -1 when absent. The
                // item carries the note's id and title with a null memo id, and it counts as
                // finished only when note.state is 2.
                NoteItem.AudioItem(
                    note.id,
                    null,
                    note.title,
                    audio.createTime ?: Date(),
                    audio.duration?.let { (it * 1000).toLong() } ?: -1,
                    note.state == 2,
                    audio.createTime ?: Date()
                )
            } else {
                null
            }
        }
    // Only memos that have a non-empty path and are conversations become audio items. All other
    // memos are skipped.
    val memoAudioItems = note.memoList.orEmpty()
        .mapNotNull { audio ->
            if (!audio.path.isNullOrEmpty() && audio.isConversation) {
                var markerImageIds = audio.markerList
                    .filter { it.type == ContentKind.Image.type }
                    .flatMap { it.imageIds.orEmpty() }
                    .toSet()
                imageIds.addAll(markerImageIds)
                // The title depends on memo state: state 2 shows the memo title (or "" if it has
                // none), state 1 shows the loading string, and any other state shows the
                // unprocessable string.
                NoteItem.AudioItem(
                    audio.noteId ?: "",
                    audio.id,
                    if (audio.state == 2) audio.title ?: "" else if (audio.state == 1) context.getString(R.string.loading) else context.getString(R.string.unprocessable),
                    audio.createTime ?: Date(),
                    audio.duration?.let { (it * 1000).toLong() } ?: -1,
                    audio.state == 2,
                    audio.createTime ?: Date()
                )
            } else {
                null
            }
        }
    // 添加链接类型
    val linkItems = note.linkList.orEmpty()
        .map { link ->
            NoteItem.LinkItem(
                link.noteId ?: "",
                link.id,
                link.title ?: "",
                when (link.type) {
                    "audio", "video" -> link.author ?: ""
                    else -> link.link
                },
                link.type == "audio",
                link.imageList?.firstOrNull()?.getLocalFilePath(context)?.let { File(it) }?.let { Uri.fromFile(it) },
                link.createTime ?: Date()
            )
        }
    // 添加图片类型
    if (withMarkerIds) {
        // With withMarkerIds set, the IDs gathered from audio markers are replaced by all of the
        // note's marker image IDs. That is the set the filter below uses.
        imageIds = note.getMarkerImageIds().toMutableSet()
    }
    // An image with no local file path gets Uri.EMPTY. Images whose id is in imageIds are removed
    // after mapping.
    val imageItems = note.imageList?.map { image ->
        NoteItem.ImageItem(
            image.id,
            image.getLocalFilePath(context)?.let { Uri.fromFile(File(it)) } ?: Uri.EMPTY,
            image.remark ?: "",
            image.createTime ?: Date(),
            image.summary.orEmpty(),
            image.path,
            image.id
        )
    }.orEmpty().filter { imageItem ->
        imageItem.id !in imageIds
    }
    // 添加文档类型
    val docItems = note.documentList.orEmpty()
        .map { doc ->
            val isLocal = doc.isLocal
            // The path is null when directory or fileName is missing, or when building it throws.
            // As a side effect, the folder under the external files dir is created if absent. For
            // example, folder "docs" and file "a.pdf" give "<externalFilesDir>/docs/a.pdf".
            val localPath = runCatching {
                doc.directory?.let { folderName ->
                    doc.fileName?.let { fileName ->
                        val externalFilesDir = context.getExternalFilesDir(null)
                        val docDir = File(externalFilesDir, folderName)
                        if (!docDir.exists()) {
                            docDir.mkdirs()
                        }
                        "${docDir.absolutePath}/$fileName"
                    }
                }
            }.getOrNull()
            // A local document is shown with type "location" and carries its metadata. Other
            // documents keep their own type with null metadata. noteId falls back to the parent
            // note's id.
            NoteItem.DocumentItem(
                doc.noteId ?: note.id,
                doc.id,
                doc.title,
                doc.type,
                localPath,
                doc.fileName,
                doc.directory,
                if (isLocal) "location" else doc.type,
                if (isLocal) doc.metadata else null,
                doc.createTime ?: Date()
            )
        }
    // Items are concatenated as documents, links, audio, memo audio, images. Callers that need
    // date order must sort this list themselves.
    return docItems + linkItems + audioItems + memoAudioItems + imageItems
}

/**
 * Wraps getNoteImageItemList for a non-null note. The result is editable only when the note is not
 * trashed.
 */
fun getNoteImageItems(
    context: Context,
    note: NoteRecord,
    imageOnly: Boolean = false,
    withMarkerIds: Boolean = false
): NoteDetailImageItems {
    val imageItems = note.run {
        val items = getNoteImageItemList(context, note, withMarkerIds)
        // imageOnly drops every item except ImageItem, including documents, links and audio.
        if (imageOnly) {
            items.filterIsInstance<NoteItem.ImageItem>()
        } else {
            items
        }
    }
    return NoteDetailImageItems(
        noteId = note.id,
        images = imageItems.sortedWith(object : Comparator<NoteItem> {
            // Sorts ascending by createDate. sortedWith is stable, so items with equal dates keep
            // the concatenation order of getNoteImageItemList.
            override fun compare(o1: NoteItem?, o2: NoteItem?): Int {
                return compareValues(o1!!.createDate, o2!!.createDate)
            }
        }),
        editable = !note.isTrashed
    )
}

/**
 * Returns at most one row for the note itself, followed by one row per remaining memo in list
 * order.
 */
fun getNoteDetailContentList(note: NoteRecord, context: Context): List<NoteDetailContent2> {
    val result = mutableListOf<NoteDetailContent2>()
    // The first memo that is still recording. Its presence can suppress the note's own row below.
    val firstRecordMemo = note.memoList?.find {
        it.isRecording
    }
    var path = ""
    val noteAudioList = note.audioList
    var duration: Long = -1
    var isConversation: Boolean = false
    // Only the first audio entry supplies path, duration and the conversation flag. Without audio,
    // path is "" and duration is -1.
    if (!noteAudioList.isNullOrEmpty()) {
        isConversation = noteAudioList[0].isConversation
        path = noteAudioList[0].getLocalFilePath(context) ?: ""
        duration = noteAudioList[0].duration?.toLong() ?: -1
    }
    // With non-empty content and no memo split, the note row is added unless a recording memo
    // exists and the first audio is a conversation. Both conditions must hold to skip it.
    if (note.content.isNotEmpty() && !note.isAfterMemoSplit()) {
        if (firstRecordMemo == null || !isConversation) {
            result.add(
                NoteDetailContent2(
                    noteId = note.id,
                    memoId = null,
                    title = note.title,
                    content = note.content,
                    createTime = note.createTime ?: Date(),
                    editTime = note.editTime ?: Date(),
                    path = path,
                    duration = duration,
                    tags = note.tags ?: emptyList(),
                    aiTags = note.aiTags ?: emptyList(),
                    color = note.color ?: "#F4E9B1",
                    isConversation = isConversation,
                    canDelete = note.isNotTrashed,
                    state = note.state,
                    text = "",
                    source = note.source
                )
            )
        }
    } else {
        // When content is empty or the note was split into memos, the note row appears only if the
        // first audio has a local file path.
        if (path.isNotEmpty()) {
            result.add(
                NoteDetailContent2(
                    noteId = note.id,
                    memoId = null,
                    title = note.title,
                    content = note.content,
                    createTime = note.createTime ?: Date(),
                    editTime = note.editTime ?: Date(),
                    path = path,
                    duration = duration,
                    tags = note.tags ?: emptyList(),
                    aiTags = note.aiTags ?: emptyList(),
                    color = note.color ?: "#F4E9B1",
                    isConversation = isConversation,
                    canDelete = note.isNotTrashed,
                    state = note.state,
                    text = "",
                    source = note.source
                )
            )
        }
    }
    // 新备忘录内容
    note.memoList?.let { records ->
        if (records.isNotEmpty()) {
            // Memos with an empty noteId are dropped. Conversation memos are hidden when
            // note.hasAfterMemoHide() is true. Each remaining memo becomes a row with an empty
            // title and its display content.
            result.addAll(
                records
                    .filter { record ->
                        // 过滤无效
                        !TextUtils.isEmpty(record.noteId)
                    }.filter { record ->
                        // 已加入到笔记内容，不重复显示
                        !(note.hasAfterMemoHide() && record.isConversation)
                    }.map { record ->
                        NoteDetailContent2(
                            noteId = Objects.requireNonNull(record.noteId),
                            memoId = record.id,
                            title = "",
                            content = record.displayContent(context).orEmpty(),
                            createTime = record.createTime ?: Date(),
                            editTime = record.editTime ?: Date(),
                            path = record.getLocalFilePath(context) ?: "",
                            duration = record.duration?.toLong() ?: -1,
                            tags = record.tags ?: emptyList(),
                            aiTags = record.aiTags ?: emptyList(),
                            color = record.color ?: "#F4E9B1",
                            isConversation = record.isConversation,
                            canDelete = !note.isTrashed,
                            state = record.state,
                            text = record.text ?: "",
                            isRecording = record.isRecording,
                            source = record.source
                        )
                    }
            )
        }
    }
    return result
}

/**
 * Compares at most the first three image IDs. When the counts differ, both lists need three or
 * more IDs and matching first three (5 vs 4 IDs can be equal, 2 vs 3 never are). When the counts
 * match, the first min(size, 3) IDs are compared, so two empty lists are equal.
 */
fun areNoteDetailImagesContentsTheSame(
    oldImages: NoteDetailImages,
    newImages: NoteDetailImages
): Boolean {
    // 比较数量
    if (oldImages.imageIds.size != newImages.imageIds.size) {
        val oldSize = oldImages.imageIds.size
        val newSize = newImages.imageIds.size
        // 如果新旧都是3或以上，只比较前3个图片
        if (oldSize >= 3 && newSize >= 3) {
            for (i in 0..2) {
                if (oldImages.imageIds[i] != newImages.imageIds[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }
    // 如果数量相同，比较图片ID列表的前3个
    val compareCount = minOf(oldImages.imageIds.size, 3)
    for (i in 0 until compareCount) {
        if (oldImages.imageIds[i] != newImages.imageIds[i]) {
            return false
        }
    }
    return true
}

fun areNoteDetailContentTheSame(
    oldContent: NoteDetailContent2,
    newContent: NoteDetailContent2
): Boolean {
    return false
}

/**
 * Order-sensitive comparison: the same tags in a different order count as different.
 * TextUtils.equals treats two null entries as equal.
 */
fun areTagsTheSame(
    oldContent: NoteDetailContent2,
    newContent: NoteDetailContent2
): Boolean {
    // 比较标签列表
    if (oldContent.tags.size != newContent.tags.size) {
        return false
    }
    for (i in oldContent.tags.indices) {
        if (!TextUtils.equals(oldContent.tags[i], newContent.tags[i])) {
            return false
        }
    }
    return true
}

/**
 * Returns the kind of the attachment with the smallest createTime, or null when there is none.
 * Only conversation audio, memos with a path, and images outside the marker set are considered.
 */
fun getNoteFirstAttachmentKind(note: NoteRecord?): AttachmentKind? {
    note ?: return null
    val items = listOf(
        note.documentList.orEmpty().map {
            AttachmentKind.DOCUMENT to (it.createTime ?: Date())
        },
        note.linkList.orEmpty().map { link ->
            AttachmentKind.LINK to (link.createTime ?: Date())
        },
        note.audioList.orEmpty().filter { audio ->
            audio.isConversation
        }.map { record ->
            AttachmentKind.AUDIO to (record.createTime ?: Date())
        },
        note.memoList.orEmpty().filter { record ->
            !record.path.isNullOrEmpty() && record.isConversation
        }.map { record ->
            AttachmentKind.AUDIO to (record.createTime ?: Date())
        },
        note.imageList.orEmpty().filterNot { image ->
            image.id in note.getMarkerImageIds()
        }.map { image ->
            AttachmentKind.IMAGE to (image.createTime ?: Date())
        },
    ).flatten().minByOrNull {
        // minByOrNull keeps the first minimum, so equal times resolve in the order documents,
        // links, audio, memo audio, images.
        it.second
    }
    return items?.first
}
