/*
 * Finishes a parsed link by fetching all images in parallel and saving them, plus a memo built
 * from the text. It then rewrites the note and saves it. Progress goes from 40 to 100 before done
 * is set and publish is called. Any non-cancellation exception is printed and passed to showError,
 * leaving progress where it stopped.
 */
package unnamed

import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 将解析得到的 [ImageInfo] 合并入 [NoteRecord]，写入图片、备忘录后发布解析完成状态（失败时通过 [LinkParseProcessor.showError] 提示）。
 */
private suspend fun CoroutineScope.fillLinkRecord(
    linkParseProcessor: LinkParseProcessor,
    noteRecord: NoteRecord,
    imageInfo: ImageInfo,
    article: Article
) {
    val noteRepository = linkParseProcessor.noteRepository
    val progress = linkParseProcessor.progress
    try {
        progress.value = 40

        val uid = noteRecord.uid
        val nid = noteRecord.id
        val imgs = imageInfo.imgs ?: emptyList()
        val timestamp = Date()

        // One async runs per URL, and fetchImageInfo returns null on failure, so filterNotNull
        // drops failed images instead of failing the batch.
        val imageItems = imgs.map { imageUrl ->
            async {
                fetchImageInfo(linkParseProcessor, uid, nid, imageUrl, timestamp)
            }
        }
            .awaitAll()
            .filterNotNull()
        noteRepository.saveImages(imageItems)
        // distinct keeps an ID listed once if the note already held it.
        noteRecord.images = ((noteRecord.images ?: emptyList()) +
                imageItems.map { it.id })
            .distinct()
        noteRecord.imageList = (noteRecord.imageList ?: emptyList()) +
                imageItems

        noteRecord.links = emptyList()
        noteRecord.linkList = emptyList()

        val title = imageInfo.title ?: ""
        val content = imageInfo.content ?: ""
        // Removes each token from # up to the next whitespace, so "Nice trip #travel #sea" becomes
        // "Nice trip".
        val cleanContent = Pattern.compile("#\\S+").matcher(content).replaceAll("").trim()
        val memoContent = cleanContent + "\n🔗: " + article.link
        val memoRecord = NoteRecord2(
            uid = uid,
            noteId = nid,
            state = 2,
            content = memoContent,
            createdAt = timestamp
        )
        // The memo is saved before the note that lists its ID.
        noteRepository.saveMemo(memoRecord)
        noteRecord.title = title
        noteRecord.summary = cleanContent
        noteRecord.state = 2
        noteRecord.memos = listOf(memoRecord.id)
        noteRecord.memoList = listOf(memoRecord)
        noteRepository.saveNote(noteRecord)
        progress.value = 100
        linkParseProcessor.done.value = true
        linkParseProcessor.publish()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        linkParseProcessor.showError(e.message ?: "保存过程中失败")
    }
}
