/*
 * Imports a batch of note bundles inside one immediate transaction. Each bundle is first prepared
 * by the repository, and the prepared list is handed back through the shared ref. Before anything
 * is written, the file ids of the stored notes and their links are gathered per type key. The
 * batch's child rows are then deleted and reinserted, and each type group's stored files are
 * finally narrowed with selectStaleIds for deletion.
 */
package unnamed

import androidx.room.Transactor
import kotlin.jvm.internal.Ref

internal class ImportBatchResultLambda(
    private val notes: List<NoteImportBundle>,
    private val batchResultRef: Ref.ObjectRef<List<NoteImportBundle>>,
    private val repository: NoteRepository2,
    private val noteStore: FileVersion
) {
    /**
     * Builds a new inner helper on every call from the same four values and runs it on the given
     * transactor.
     */
    suspend operator fun invoke(transactor: Transactor) {
        ImportBatchGroupLambda(notes, batchResultRef, repository, noteStore).runGroup(transactor)
    }

    private inner class ImportBatchGroupLambda(
        private val notesIn: List<NoteImportBundle>,
        private val resultRef: Ref.ObjectRef<List<NoteImportBundle>>,
        private val repo: NoteRepository2,
        private val store: FileVersion
    ) {
        suspend fun runGroup(transactor: Transactor) {
            // All deletes and inserts below run in this one block, so a failure in any later step
            // does not leave earlier writes committed.
            transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
                val patched = ArrayList<NoteImportBundle>(notesIn.size)
                for (source in notesIn) {
                    patched.add(repo.prepareBundle(source))
                }
                // This is how the caller gets the prepared bundles rather than the ones it passed
                // in.
                resultRef.element = patched
                // LinkedHashMap keeps type keys in first-seen order. For example, types A, B, A
                // give group A with two bundles, then group B.
                val notesByType = LinkedHashMap<String, MutableList<NoteImportBundle>>()
                for (bundle in patched) {
                    val typeKey = bundle.note.typeKey
                    val group = notesByType.getOrPut(typeKey) { ArrayList() }
                    group.add(bundle)
                }
                // This must be filled before the deletes below, because it reads the stored notes
                // and links that those writes replace.
                val removedIds = LinkedHashMap<String, MutableSet<String>>()
                for ((key, bundles) in notesByType) {
                    val ids = bundles.map { it.note.id }
                    if (ids.isEmpty()) continue
                    val removed = removedIds.getOrPut(key) { LinkedHashSet() }
                    // Ids are queried in chunks of 900
                    for (chunk in ids.chunked(900)) {
                        val storedNotes = repo.noteDao.findByIds(chunk)
                        for (storedNote in storedNotes) {
                            val fileIds = storedNote.fileIds
                            if (fileIds != null) {
                                for (fileId in fileIds) {
                                    removed.add(fileId)
                                }
                            }
                        }
                    }
                    // Links are looked up one note at a time by type key and id, not in chunks
                    // like the note query above.
                    for (id in ids) {
                        val storedLinks = repo.linkDao.findByNote(key, id)
                        for (storedLink in storedLinks) {
                            val fileIds = storedLink.fileIds
                            if (fileIds != null) {
                                for (fileId in fileIds) {
                                    removed.add(fileId)
                                }
                            }
                        }
                    }
                }
                val allMemos = patched.flatMap { it.memos }
                val allAudios = patched.flatMap { it.audios }
                val allLinks = patched.flatMap { it.links }
                val allDocuments = patched.flatMap { it.documents }
                val allLikes = patched.flatMap { it.likes }
                val allImages = patched.flatMap { it.images }
                val allNestedImages = patched.flatMap { it.nestedImages }
                // A link with null images counts as having none. Note, nested and link images all
                // go to the same file store.
                val allLinkImages = patched.flatMap { bundle -> bundle.links.flatMap { it.images ?: emptyList() } }
                val allFiles = allImages + allNestedImages + allLinkImages
                // Rows matching the incoming entities are removed first, and the same lists are
                // inserted again after the notes.
                repo.forEachChunk(allMemos) { repo.memoDao.deleteAll(it) }
                repo.forEachChunk(allAudios) { repo.audioDao.deleteAll(it) }
                repo.forEachChunk(allFiles) { store.deleteAll(it) }
                repo.forEachChunk(allLinks) { repo.linkDao.deleteAll(it) }
                repo.forEachChunk(allDocuments) { repo.documentDao.deleteAll(it) }
                repo.forEachChunk(allLikes) { repo.likeDao.deleteAll(it) }
                // Notes are written before the memos, audios, files, links and documents that
                // belong to them.
                repo.noteDao.insertAll(patched.map { it.note })
                repo.memoDao.insertAll(allMemos)
                repo.audioDao.insertAll(allAudios)
                store.insertAll(allFiles)
                repo.linkDao.insertAll(allLinks)
                repo.documentDao.insertAll(allDocuments)
                // Labels are synced note by note because each bundle carries its own replaceLabels
                // flag.
                for (bundle in patched) {
                    repo.syncLabels(bundle.note.id, bundle.note.typeKey, bundle.labels, bundle.replaceLabels)
                }
                repo.likeDao.insertAll(allLikes)
                repo.recordDao.saveAll(patched.flatMap { it.records })
                for ((key, bundles) in notesByType) {
                    val ids = bundles.map { it.note.id }
                    if (ids.isEmpty()) continue
                    val newFiles = bundles.flatMap { it.images } +
                        bundles.flatMap { it.nestedImages } +
                        bundles.flatMap { bundle -> bundle.links.flatMap { it.images ?: emptyList() } }
                    val newFileIds = LinkedHashSet<String>()
                    for (file in newFiles) {
                        newFileIds.add(file.id)
                    }
                    // A type key with no entry falls back to an empty set.
                    val referencedIds = removedIds[key] ?: emptySet()
                    // This is read after the inserts, so the stored files include the ones this
                    // batch just wrote.
                    val storedFiles = ids.chunked(900).flatMap { store.findByNotes(key, it) }
                    val storedIds = storedFiles.map { it.id }
                    // The ids chosen are deleted in chunks of 900, the same size used for the
                    // lookups.
                    for (chunk in selectStaleIds(storedIds, newFileIds, referencedIds).chunked(900)) {
                        store.deleteByIds(chunk)
                    }
                }
            }
        }
    }
}
