/*
 * Imports a note inside one database transaction: it saves the note with its memos, inserts the
 * note's child rows in batches, imports its chats and deletes stored image rows the import no
 * longer references. The coroutine wrapper opens the transaction and passes its captured arguments
 * to a private body object, whose execute does all the work in a fixed order. The saved note is
 * written into existingNoteRef, so the caller can read it through that shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ImportNoteV2Coroutine(val original: ImportNoteV2Original, val note: NoteRecord, val existingNoteRef: Ref.ObjectRef<NoteRecord?>, val items: List<ImageItem>, val dao: FileVersion, val noteTitle: String, val replaceExisting: Boolean) {

    suspend fun CoroutineScope.importNoteV2(): Any? {
        // Every insert, chat import and delete in execute runs inside this one withTransaction
        // block, opened with the IMMEDIATE type.
        return withTransaction(CoroutineScope.TransactionType.IMMEDIATE) {
            ImportNoteV2Body(original, note, existingNoteRef, items, dao, noteTitle, replaceExisting).execute()
        }
    }

    private class ImportNoteV2Body(val original: ImportNoteV2Original, val note: NoteRecord, val existingNoteRef: Ref.ObjectRef<NoteRecord?>, val items: List<ImageItem>, val dao: FileVersion, val noteTitle: String, val replaceExisting: Boolean) {

        suspend fun execute(): Any? {
            val noteDao = original.noteDao
            val linkDao = original.linkDao
            // Only the note and its memos go into the bundle. All other lists are empty and the
            // flag is false, so the child rows are inserted separately below.
            val bundle = NoteImportBundle(
                note,
                note.getMemoList() ?: emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
            val importedBundle = original.saveImportBundle(bundle)
            val importedNote = importedBundle.note
            // The saved note comes from saveImportBundle, not from the input, so the ids read
            // later belong to the stored row.
            existingNoteRef.element = importedNote

            val noteImages = importedNote.getImageList() ?: emptyList()
            val linkImages = mutableListOf<ImageItem>()
            for (link in importedNote.getLinkList() ?: emptyList()) {
                linkImages.addAll(link.getImageList() ?: emptyList())
            }
            // Three image sources are joined. For example, 2 note images, one link holding 3
            // images and 1 extra item give 6 rows.
            val allImages = noteImages + linkImages + items
            val audios = importedNote.getAudioList() ?: emptyList()
            val memos = importedBundle.memos
            val links = importedNote.getLinkList() ?: emptyList()
            val likes = importedNote.getLikeList() ?: emptyList()
            val documents = importedNote.getDocumentList() ?: emptyList()
            original.runInBatches(allImages) { dao.insertAll(it) }
            original.runInBatches(audios) { original.audioDao.insertAll(it) }
            original.runInBatches(memos) { original.memoDao.insertAll(it) }
            original.runInBatches(links) { original.linkDao.insertAll(it) }
            original.runInBatches(likes) { original.likeDao.insertAll(it) }
            original.runInBatches(documents) { original.documentDao.insertAll(it) }
            SqlQueryBuilder.runAndReleaseAll(dao, allImages)
            SqlQueryBuilder.runAndReleaseAll(original.audioDao, audios)
            SqlQueryBuilder.runAndReleaseAll(original.memoDao, memos)
            val noteId = importedNote.getId()
            val chats = importedNote.getChatList() ?: emptyList()
            // Chats are imported after images, audio and memos are released, but before links,
            // likes and documents are.
            original.importChats(noteId, noteTitle, chats, replaceExisting)
            SqlQueryBuilder.runAndReleaseAll(linkDao, links)
            SqlQueryBuilder.runAndReleaseAll(original.likeDao, likes)
            SqlQueryBuilder.runAndReleaseAll(original.documentDao, documents)
            // The ids come from the same three sources as allImages, and the set drops duplicates.
            val imageIds = buildSet {
                importedNote.getImageList()?.forEach { image -> add(image.getId()) }
                importedNote.getLinkList()?.forEach { link -> link.getImageList()?.forEach { image -> add(image.getId()) } }
                items.forEach { image -> add(image.getId()) }
            }
            val linkedImageIds = buildSet {
                // Loading the stored note blocks on the IO dispatcher. A null result adds no ids
                // because of the safe calls.
                CoroutineLauncher4.runBlocking(IoDispatcher.instance, LoadNoteBlock(noteDao, noteId, null))?.getImages()?.forEach { image -> add(image) }
                val storedLinks = linkDao.findByNote(noteTitle, importedNote.getId())
                storedLinks.forEach { link -> link.getImages()?.forEach { image -> add(image) } }
            }
            val existingIds = dao.findByNote(noteTitle, importedNote.getId()).map { it.getId() }
            // For example, 2,000 remaining ids are deleted in three calls, of 900, 900 and 200
            // ids.
            val remainingIds = IdSets.subtract(existingIds, imageIds, linkedImageIds)
            // Delete the resulting ids in batches of 900
            remainingIds.chunked(900).forEach { batch ->
                dao.deleteByIds(batch)
            }
            // The value built here is what importNoteV2 returns from the transaction block.
            return SqlQueryBuilder.releaseAndRun(noteDao, importedNote)
        }
    }
}
