package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects the ids of note files that are missing locally or whose content hash differs. */
class MissingFileIdCollector(
    private val noteRecord: NoteRecord,
    private val context: AppContext
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val missingIds = ArrayList<String>()
        val allRefs = ArrayList<FileRef>()
        val images = noteRecord.getImages()
        if (images != null) allRefs.addAll(images)
        val attachments = noteRecord.getAttachments()
        if (attachments != null) allRefs.addAll(attachments)
        val todo = noteRecord.getTodoList()
        if (todo != null) allRefs.addAll(todo)
        val memos = noteRecord.getMemos()
        if (memos != null) allRefs.addAll(memos)

        for (fileRef in allRefs) {
            // A reference with no local path is skipped and never reported.
            val localPath = fileRef.getLocalFilePath(context) ?: continue
            val fileId = fileRef.getId()
            val file = File(localPath)
            if (!file.exists()) {
                missingIds.add(fileId)
                continue
            }
            // When no hash is stored, an existing file counts as present.
            val expectedHash = fileRef.getContentHash() ?: continue
            val calculatedHash = withContext(Dispatchers.IO, FileHashCalculator(file, 8192))
            if (calculatedHash != expectedHash) {
                missingIds.add(fileId)
            }
        }
        // Ids are not deduplicated, so an id that appears in two lists and fails the check is
        // reported twice.
        return missingIds
    }
}
