/*
 * Decides which note attachments sync must upload and which must be downloaded. collectFileMap
 * walks every attachment list of a note once per id. It resolves each local file, with a fallback
 * to a per-user directory, and compares it with the server's fileKey and version.
 * collectMissingFiles does the reverse check for downloads against stored, failed and session
 * state. The three version helpers compute maximum versions or overwrite fileVersion in place on
 * the AttachmentRef objects they receive.
 */
package unnamed

import android.content.Context
import timber.log.Timber
import java.io.File

object NoteFileCollector {

    /**
     * In collectFileMap, a null fileKey or a missing entry forces an upload, whatever the version.
     */
    data class ServerFileInfo(
        val fileKey: String?,
        val fileVersion: Int
    )

    /**
     * collectMissingFiles leaves fileKey null, puts the item id into both fileId and itemId, and
     * uses the client-side version as fileVersion.
     */
    data class MissingFile(
        val fileId: String,
        val fileKey: String? = null,
        val fileVersion: Int,
        val localPath: String,
        val identity: String,
        val itemId: String,
        val noteId: String
    )

    /**
     * 收集笔记关联的文件。
     *
     * - 需要上传且本地文件存在 → 放入 fileId→File 映射
     * - 需要上传、本地文件取不到且远端没有 fileKey → 加入 corruptedFileIds
     *
     * 返回 (fileId→File, corruptedFileIds)
     */
    fun collectFileMap(
        appContext: AppContext,
        note: NoteRecord,
        serverFileStates: Map<String, ServerFileInfo>,
        noteUserId: String
    ): Pair<Map<String, File>, List<String>> {
        val fileMap = mutableMapOf<String, File>()
        val corrupted = mutableListOf<String>()
        /**
         * Shared across every list walked below, so an attachment that appears in more than one
         * list is handled only once.
         */
        val processed = mutableSetOf<String>()

        fun collect(q: AttachmentRef) {
            // The first occurrence of an id wins; a later duplicate returns here without any
            // check.
            if (!processed.add(q.id)) return

            val resolved = q.resolveLocalFile(appContext)
            val serverInfo = serverFileStates[q.id]
            // When there is no resolvable local path and no server fileKey, the item is kept only
            // if its type-specific check returns true; unknown types always pass.
            if (resolved == null && serverInfo?.fileKey == null) {
                val hasLegacyBackup = when (q) {
                    is NoteImage -> ListUtils2.hasAnyValue(q.fileName, q.filePath, q.fileHashValue, q.fileUrl)
                    is ChatMessage -> ListUtils2.hasAnyValue(q.fileName, q.filePath, q.fileHash, q.fileUrl)
                    is Memo -> ListUtils2.hasAnyValue(q.name, q.path, q.hash, q.url)
                    is Article -> ListUtils2.hasAnyValue(q.name, q.path, q.hash2, q.url)
                    is DocumentItem -> !LocalFileChecker.isLocal(q)
                    else -> true
                }
                // An item rejected here is neither uploaded nor counted as corrupted.
                if (!hasLegacyBackup) return
            }

            var file = resolved?.let { File(it) }
            // When the path cannot be resolved, file is null and localFileExists is false, so the
            // fallback lookup below is skipped.
            var localFileExists = file?.exists() == true

            // 原路径不存在时，按文件类型到该用户的目录下查找同名文件。
            if (!localFileExists && file != null && noteUserId.isNotEmpty()) {
                // The first matching branch wins. For example, an Article with type "video" is
                // looked up in the audio directory, and any other Article in the image directory.
                val fallbackDir = when (q) {
                    is ImageItem -> StorageDir.NOTE_IMAGE_LOCAL_PATH
                    is AudioNote -> StorageDir.NOTE_AUDIO_LOCAL_PATH
                    is Memo -> StorageDir.NOTE_AUDIO_LOCAL_PATH
                    is DocumentItem -> StorageDir.NOTE_DOC_URL_CACHE_PATH
                    is Article -> if (q.type == "audio" || q.type == "video") {
                        StorageDir.NOTE_AUDIO_LOCAL_PATH
                    } else {
                        StorageDir.NOTE_IMAGE_LOCAL_PATH
                    }
                    is NoteImage -> StorageDir.NOTE_IMAGE_LOCAL_PATH
                    is ChatMessage -> StorageDir.NOTE_IMAGE_LOCAL_PATH
                    else -> null
                }
                if (fallbackDir != null) {
                    // The fallback path combines the type directory, the note user's id as a
                    // subdirectory, and the original file name.
                    val fallbackPath = CacheFiles.getExternalFilePath(
                        appContext,
                        CacheFiles.joinPath(fallbackDir, noteUserId),
                        file.name
                    )
                    val fallbackFile = File(fallbackPath)
                    if (fallbackFile.exists()) {
                        Timber.tag("sync").w(
                            "collectFileMap fallback hit: fileId=${q.id}, " +
                                "original=$resolved, fallback=$fallbackPath"
                        )
                        localFileExists = true
                        file = fallbackFile
                    }
                }
            }

            // Example: if the server has a fileKey at version 3, local version 4 needs an upload
            // and local version 3 does not. Without a fileKey, the item is uploaded whatever its
            // version.
            val needsUpload = serverInfo?.fileKey == null || q.fileVersion > serverInfo.fileVersion
            if (!needsUpload) {
                return
            }

            if (localFileExists) {
                // The `!!` cannot fail here, because localFileExists becomes true only after a
                // non-null file is found to exist.
                fileMap[q.id] = file!!
            } else if (serverInfo?.fileKey == null) {
                Timber.tag("sync").w(
                    "collectFileMap corrupted: noteId=${note.id}, fileId=${q.id}"
                )
                corrupted.add(q.id)
            }
        }

        // 统一遍历所有字段，collect() 内部通过 processed 集合跨层去重（同一 id 只处理一次）
        note.images?.forEach { collect(it) }
        note.audioList?.forEach { collect(it) }
        note.memoList?.forEach { collect(it) }
        note.linkList?.forEach { collect(it) }
        /**
         * Images nested inside each link are collected as well, after the links themselves.
         */
        note.linkList?.forEach { it.images?.forEach { img -> collect(img) } }
        note.likeList?.forEach { collect(it) }
        note.documentList?.forEach { collect(it) }
        note.chatList?.forEach { collect(it) }

        Timber.tag("sync").d(
            "collectFileMap: noteId=${note.id}, upload=${fileMap.size}, corrupted=${corrupted.size}"
        )

        return fileMap to corrupted
    }

    /**
     * 收集本地缺失或版本落后的文件。
     *
     * 跳过：
     * 1. 笔记在回收站中
     * 2. 本地已存在且版本不低于已记录版本
     * 3. identity 已在 sessionFailedDownloads 中
     */
    fun collectMissingFiles(
        context: Context,
        note: NoteRecord,
        downloadedFileIds: List<AttachmentRef>,
        sessionFailedDownloads: Set<String> = emptySet(),
        persistentFailedDownloads: Map<String, Int> = emptyMap(),
        localStoredVersions: Map<String, Int> = emptyMap()
    ): List<MissingFile> {
        // Trashed notes produce no downloads at all, before any file is checked.
        if (note.isTrashed) {
            Timber.tag("sync").d("collectMissingFiles: noteId=${note.id}, skipped (trashed)")
            return emptyList()
        }
        val result = mutableListOf<MissingFile>()
        val noteId = note.id
        // distinctBy keeps the first item for each id.
        ListUtils2.collectItems(note, downloadedFileIds).distinctBy { it.id }.forEach { q ->
            val path = q.resolveLocalFile(context) ?: return@forEach
            val exists = File(path).exists()
            // A recorded failed-download version takes the place of the item's own version. The
            // download is skipped only when the file exists and the stored local version is not
            // below it. Example: stored 4 against recorded 5 queues the file again.
            val serverVer = persistentFailedDownloads[q.id] ?: q.fileVersion
            // With no stored or recorded versions, both values equal the item's own version, so
            // only a missing file gets queued.
            val clientVer = localStoredVersions[q.id] ?: q.fileVersion
            if (exists && clientVer >= serverVer) return@forEach
            // Built only from the note id and the item id; here it is compared with
            // sessionFailedDownloads and then stored on the MissingFile.
            val identity = "fi:${noteId}:${q.id}:${q.id}".hashMd5().take(32)
            if (identity in sessionFailedDownloads) return@forEach
            result.add(MissingFile(q.id, null, clientVer, path, identity, q.id, noteId))
        }
        Timber.tag("sync").d("collectMissingFiles: noteId=$noteId, missing=${result.size}")
        return result
    }

    /** 按 fileId 取两组文件中的最大版本号，回写到 serverFileStates。 */
    fun applyMaxVersions(
        serverFileStates: MutableList<AttachmentRef>,
        localRemoteFiles: List<AttachmentRef>
    ) {
        // Each maximum starts from 0, so a version below 0 comes out as 0. Example: id "a" at
        // version 5 locally and version 3 on the server gives 5.
        val maxVersionById = linkedMapOf<String, Int>()
        (localRemoteFiles + serverFileStates).forEach { file ->
            maxVersionById[file.id] = maxOf(maxVersionById[file.id] ?: 0, file.fileVersion)
        }
        // Only serverFileStates entries are updated; ids found only in localRemoteFiles are
        // ignored.
        serverFileStates.forEach { file ->
            file.fileVersion = maxVersionById[file.id] ?: file.fileVersion
        }
    }

    /** 按 serverVersions（fileId→version）设置各文件版本号，没有记录的设为 0 */
    fun applyVersions(
        note: NoteRecord,
        serverVersions: Map<String, Int>,
        serverFileStates: MutableList<AttachmentRef>
    ) {
        // Items returned by collectItems that have no entry in serverVersions are reset to version
        // 0.
        ListUtils2.collectItems(note, serverFileStates).forEach { file ->
            file.fileVersion = serverVersions[file.id] ?: 0
        }
    }

    /** 按 fileId 汇总最大版本 */
    fun maxVersionsByFileId(note: NoteRecord, items: List<AttachmentRef>): Map<String, Int> {
        // The maximum starts from 0 for each id, and the LinkedHashMap keeps ids in the order they
        // are first seen.
        val map = linkedMapOf<String, Int>()
        ListUtils2.collectItems(note, items).forEach { file ->
            map[file.id] = maxOf(map[file.id] ?: 0, file.fileVersion)
        }
        return map
    }

}
