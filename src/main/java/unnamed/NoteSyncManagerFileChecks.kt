/*
 * Checks and fetches the files attached to notes during sync. checkHashes prechecks each note
 * locally and sends only the notes that fail the precheck, in batches, to HashBatchSyncJob.
 * checkFileHashes gathers file ids from a note's content, asks the server for that note's file
 * metadata, turns the note's secret into a zip password with the user key, and hands the matching
 * files to downloadFiles. downloadFiles calls downloadFile for each file, which fetches a zip into
 * a fresh temp dir, extracts it and moves the named file to the attachment's path. Outcomes other
 * than cancellation end in dataStore.onFileCheckFinished with true or false. buildFingerprint
 * hashes a note's data together with the state of its files.
 */
package unnamed

import unnamed.NoteFileCollector.MissingFile
import unnamed.NoteFileCollector.ServerFileInfo

// Members of NoteSyncManager (NoteSyncManager.kt) moved aside, word for word, until the classes
// they call stand: nothing in the build calls them (the hash check's checkHashes waits behind its
// //w call in handleHashNoteIds). They go back into the class as they come in; the file stays out
// (build/excluded.txt, the note sync's group).

  private val noteDao =
    SyncState2(
      apiClient,
      noteFlushLambda = NoteDaoProvider(this),
      nonExistingKeyHandlerLambda = ForcePullCompletionLambda(this)
    )

  /**
   * Built from six lambdas, each bound to this manager; forcePull reaches it through
   * replayLocalTrash.
   */
  private val apiClient2 = ItemCounter(
    NoteFlushLambda(this),
    TrashReplayLookupLambda(this),
    TrashReplayDeleteLambda(this),
    TrashReplayUpdateLambda(this),
    TrashReplayCountLambda(this),
    TrashReplayNotifyLambda(this)
  )

  private val preferences = CoroutineSemaphore(AppContextFlow(context))

  /**
   * Replays the note's local trash through apiClient2 with the given modifiedAt and only logs the
   * returned value.
   */
  suspend fun forcePull(noteId: String, modifiedAt: Date) {
    val todoResult = apiClient2.replayLocalTrash(noteId, modifiedAt)
    Timber.tag("sync").d("forcePull replayed local trash: noteId=$noteId, todos=$todoResult")
  }

  /**
   * Resume offset: if a sibling file named localPath plus ".part" exists, its length in bytes is
   * the last field, else 0; a 4096-byte "a.jpg.part" gives 4096. The fifth field is always null.
   */
  private fun buildResumeRequest(
    missingFile: MissingFile,
    noteId: String,
    ownerId: String
  ) = FileSyncRecord(
    missingFile.identity,
    ownerId,
    noteId,
    missingFile.itemId,
    null,
    missingFile.fileId,
    missingFile.fileVersion,
    if (missingFile.localPath.plus(".part").run { File(this).exists() }) missingFile.localPath.plus(".part")
      .run { File(this).length() }
    else 0L,
  )

  // SHA-256 over the note data and the path, existence, size and mtime of each attached file.
  fun buildFingerprint(noteRecord: NoteRecord, noteId: String): String {
    // Only the file map is used; the second result is dropped and no prior map is passed in.
    val (files, _) = NoteFileCollector.collectFileMap(context, noteRecord, emptyMap(), noteId)
    val encoded = NoteDataConverter.encodeToDictionary(noteRecord, null)
    val canonicalData = CacheSizeGuard.normalizer.normalizeJson(encoded)
    // The TreeMap sorts files by key so the same files always serialize in the same order. Each
    // file becomes [path, exists, length, lastModified], so a file that is touched, resized or
    // deleted changes the hash.
    val canonicalFiles = TreeMap(files).mapValues { (_, file) ->
      listOf(file.path, file.exists(), file.length(), file.lastModified())
    }
    // A linked map keeps "data" before "files" in the JSON, so equal notes give equal bytes.
    val envelope = linkedMapOf(
      "data" to canonicalData,
      "files" to canonicalFiles,
    )
    val bytes = CacheSizeGuard.GSON.toJson(envelope).toByteArray(Charsets.UTF_8)
    return NoteHasher.hash(bytes)
  }

  /**
   * Returns without doing anything when the repository has no note for the id.
   */
  suspend fun processNoteById(id: SyncId, noteId: String, force: Boolean, timestamp: Long) {
    val noteRecord = noteRepository.getNote(noteId, true) ?: return
    processNote(id, noteRecord, force, timestamp)
  }

  suspend fun checkFileHashes(id: SyncId?, noteRecord: NoteRecord) {
    // Runs content extraction on the IO dispatcher. The HashSet merges ids that appear in more
    // than one of the six lists.
    val fileIds = withContext(Dispatchers.IO) {
      val fileIds = HashSet<String>()
      val content = ProseMirrorContentExtractor(noteRecord, context).extract()
      collectFileIdFromHeadList(content.getHeadImages(), fileIds)
      collectFileIdFromHeadList(content.getPaintImages(), fileIds)
      collectFileIdFromHeadList(content.getImages(), fileIds)
      collectFileIdFromHeadList(content.getPaintFiles(), fileIds)
      collectFileIdFromHeadList(content.getRecordFiles(), fileIds)
      collectFileIdFromHeadList(content.getFiles(), fileIds)
      fileIds.toList()
    }

    // A note that references no files is reported as finished successfully, with no network call.
    if (fileIds.isEmpty()) {
      Timber.tag("sync").d("skip check file hash: ${noteRecord.id}")
      dataStore.onFileCheckFinished(id, noteRecord.id, true)
      return
    }
    Timber.tag("sync").d("start check file hash: ${noteRecord.id}, fileIds: $fileIds")
    var fileAES: String?

    var fileMetas = ArrayList<NoteFileMeta>()
    try {
      val fileUrlRequest = listOf(noteRecord.id)
      // The request holds only this note's id, so only the first response entry is read.
      val fileUrlResponse = fetchNoteFiles(fileUrlRequest)
      val list = fileUrlResponse?.list
      if (list != null) {
        val data = list.firstOrNull()
        if (data == null) {
          dataStore.onFileCheckFinished(id, noteRecord.id, true)
          return
        }
        val responseFileList = data.files
        // Keeps only the server files that the note content references; any others are ignored.
        for (fileMeta in responseFileList) {
          if (fileMeta.fileId in fileIds) {
            fileMetas.add(fileMeta)
          }
        }
        if (fileMetas.isEmpty()) {
          dataStore.onFileCheckFinished(id, noteRecord.id, true)
          return
        }
        val preferences = UserSettings.Companion.getInstance(context)
        val userKeyText = preferences.userKey
        // A missing secret becomes an empty string before it is decoded.
        val secretCipherText = data.secret ?: ""
        val userKey = Base64.decode(userKeyText, Base64.NO_WRAP)
        // If either value fails to decode, fileAES is null and the download runs without a zip
        // password.
        if (userKey != null) {
          val userSecretCipher = Base64.decode(secretCipherText, Base64.NO_WRAP)
          if (userSecretCipher != null) {
            // The first 12 bytes of the secret are the IV, the rest is the encrypted file key
            val iv = userSecretCipher.copyOfRange(0, 12)
            val encryptData = userSecretCipher.copyOfRange(12, userSecretCipher.size)
            // The cipher is initialised with false (decrypt), keyed with the whole user key and
            // the leading IV. The output buffer is the same size as the input.
            val cipherFileSec = z0c()
            val cipherParameterUserSecret = KeyParameter(userKey, 0, userKey.size)
            val aedParameterUserSecret = ParametersWithIV(cipherParameterUserSecret, iv)

            cipherFileSec.init(false, aedParameterUserSecret)
            val decryptedData = ByteArray(encryptData.size)
            cipherFileSec.processBytes(encryptData, 0, encryptData.size, decryptedData, 0)

            // The decrypted bytes, read as UTF-8, become the userPwd that downloadFile sets on
            // each zip.
            fileAES = String(decryptedData, Charsets.UTF_8)
          } else {
            fileAES = null
          }
        } else {
          fileAES = null
        }
      } else {
        dataStore.onFileCheckFinished(id, noteRecord.id, true)
        return
      }
    } catch (e: Exception) {
      // Any failure while fetching metadata or decrypting marks the check as failed; cancellation
      // is rethrown inside handleCheckError.
      handleCheckError(id, noteRecord, fileIds, e)
      return
    }

    try {
      val downloaded = downloadFiles(noteRecord, fileMetas, fileAES)
      // downloadFile returns null for each file it could not place, which makes the list shorter.
      // A short list reports false and skips the noteFileUpdates emit.
      if (downloaded.size < fileMetas.size) {
        dataStore.onFileCheckFinished(id, noteRecord.id, false)
        Timber.tag("sync").w("download incomplete: ${downloaded.size}/${fileMetas.size}, noteId: ${noteRecord.id}")
        return
      }
      dataStore.onFileCheckFinished(id, noteRecord.id, true)
      // Listeners are told about new files only after every file was placed.
      noteRepository.noteFileUpdates.emit(noteRecord.id)
    } catch (e: Exception) {
      // Cancellation propagates without reporting a result.
      if (e is CancellationException) throw e

      // If reporting or logging fails here, handleCheckError makes a second attempt to report and
      // log.
      try {
        dataStore.onFileCheckFinished(id, noteRecord.id, false)

        val logLevel = if (e is ProbeException) Log.WARN else Log.ERROR

        Timber.tag("sync").log(logLevel, e, "download error files: $fileMetas")
      } catch (e2: Exception) {
        handleCheckError(id, noteRecord, fileIds, e2)
      }
      return
    }
  }

  /**
   * ProbeException is logged at WARN and everything else at ERROR; cancellation is rethrown before
   * anything is reported.
   */
  private suspend fun handleCheckError(id: SyncId?, noteRecord: NoteRecord, fileIds: List<String>, e: Exception) {
    if (e is CancellationException) throw e
    dataStore.onFileCheckFinished(id, noteRecord.id, false)

    val logLevel = if (e is ProbeException) Log.WARN else Log.ERROR

    Timber.tag("sync").log(logLevel, e, "check file hash error, noteId: ${noteRecord.id}, fileIds: $fileIds")
  }

  suspend fun checkHashes(noteIds: List<String>, fullSync: Boolean, excludeIds: Set<String>?, onProgress: () -> Unit) {
    // Progress is only reported when no id filter is given
    val reporter = if (excludeIds == null) progressReporter else null
    onProgress()
    Timber.tag("sync").d("checkHashV2 start: fullSync=$fullSync, noteIds=$noteIds")
    // With no profile, an empty uid is used.
    val email = ConfigManager.get(context).profile()?.uid ?: ""
    // Waits on the sync gate before any server call.
    syncGate.await(SyncLevels.forContext(context))
    // A failed lookup is logged and the check continues with an empty exclude set.
    val excludeIdentities: Set<String> = try {
      fileUrlRepository.describeFileState(email)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      // 5 and 6 are Android's Log.WARN and Log.ERROR, the same split that handleCheckError uses.
      Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "checkHashV2 getExcludeIdentities failed")
      emptySet()
    }
    val filteredIds = ArrayList<String>()
    // Attachments for all ids are loaded in one call before the loop.
    val attachmentsByNote = noteRepository.getAttachmentsByNoteIds(noteIds)
    var passed = 0
    for (id in noteIds) {
      onProgress()
      reporter?.onStart(SyncStage.HASH, id)
      try {
        val note = noteRepository.getNote(id, false)
        onProgress()
        if (note == null) {
          filteredIds.add(id)
          continue
        }
        if (!NoteSubItems.areComplete(note)) {
          Timber.tag("sync").i("checkHashV2 precheck incomplete sub-items, fallback: noteId=$id")
          filteredIds.add(id)
          continue
        }
        // Candidates are block attachments plus repository attachments not already on the note.
        // With note attachments {a}, blocks [b] and repository [a, c], the candidates are [b, c].
        val knownIds = (note.attachments ?: emptyList()).mapTo(LinkedHashSet()) { it.id }
        val blockAttachments = (note.blocks ?: emptyList()).flatMap { it.attachments ?: emptyList() }
        val extraAttachments = (attachmentsByNote[id] ?: emptyList()).filter { !knownIds.contains(it.id) }
        val candidates = (blockAttachments + extraAttachments).distinctBy { it.id }
        val missing = AttachmentChecker.findMissing(context, note, candidates, excludeIdentities)
          .filter { excludeIds == null || excludeIds.contains(it.id) }
        onProgress()
        if (missing.isNotEmpty()) {
          Timber.tag("sync").i("checkHashV2 precheck ${missing.size} missing, noteId=$id")
          filteredIds.add(id)
          continue
        }
        Timber.tag("sync").i("checkHashV2 precheck passed: noteId=$id")
        reporter?.onResult(SyncStage.HASH, id, SyncOutcome.SUCCESS)
        // Notes that pass are emitted here and are not sent to the server batches.
        noteRepository.precheckPassed.emit(id)
        passed++
      } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "checkHashV2 precheck failed, noteId=$id")
        reporter?.onResult(SyncStage.HASH, id, SyncOutcome.FAILURE)
      }
    }
    Timber.tag("sync").d("checkHashV2 precheck: total=${noteIds.size}, passed=$passed, needsServer=${filteredIds.size}")
    if (filteredIds.isEmpty()) {
      return
    }
    // Groups of up to 4 batches of up to 20 note ids
    val chunks = filteredIds.chunked(20).chunked(4)
    for (chunk in chunks) {
      // coroutineScope waits for all work started inside it, so one group finishes before the next
      // begins.
      coroutineScope {
        HashBatchSyncJob(chunk, onProgress, this@NoteSyncManager, reporter, excludeIds, excludeIdentities, email).run()
      }
    }
    Timber.tag("sync").d("checkHashV2 done, noteIds.size=${noteIds.size}")
  }

    /**
     * 응답 맵에서 각 노트의 파일 목록(*_list)을 파싱하여
     * itemId → ServerFileInfo(fileKey, fileVersion) 맵을 구축합니다.
     */
    private fun extractFileVersions(response: Map<*, *>?): Map<String, ServerFileInfo> {
      if (response == null) return emptyMap()
      val result = mutableMapOf<String, ServerFileInfo>()
      val listKeys = listOf(
        "image_list", "audio_list", "memo_list", "link_list",
        "like_list", "document_list", "chat_list"
      )
      for (key in listKeys) {
        // Keys that are absent or not lists are skipped.
        val list = response[key] as? List<*> ?: continue
        for (item in list) {
          val map = item as Map<*, *>
          val itemId = map["id"]?.toString() ?: continue
          val fileKey = map["file_key"]?.toString()
          // A missing or non-numeric version becomes 0. A later item with the same id overwrites
          // an earlier one.
          val fileVersion = (map["file_version"] as? Number)?.toInt() ?: 0
          result[itemId] = ServerFileInfo(fileKey, fileVersion)
          // image_list가 nested로 포함된 경우 (배열 내 배열)
          val nested = map["image_list"] as? List<*> ?: continue
          for (nImg in nested) {
            val nMap = nImg as Map<*, *>
            val nId = nMap["id"]?.toString() ?: continue
            val nKey = nMap["file_key"]?.toString()
            val nVersion = (nMap["file_version"] as? Number)?.toInt() ?: 0
            result[nId] = ServerFileInfo(nKey, nVersion)
          }
        }
      }
      return result
    }

  /**
   * 下载笔记文件
   */
  suspend fun downloadFile(
    record: NoteRecord,
    file: UserFileInfo,
    userPwd: String?,
  ): File? {
    // Returns null for a null or empty URL.
    val subUrl = file.fileUrl.orEmpty().takeIf { it.isNotEmpty() } ?: return null
    val service = ApiClientHolder2.getInstance(context).configStore

    // The target is the path of the note attachment whose fileId matches; an empty fileId or no
    // match gives null.
    val dirPath = file.fileId.takeIf { it.isNotEmpty() }?.let { resId ->
      record.attachments.find { it.fileId == resId }?.resolvePath(context)
    }
    if (dirPath == null) return null

    // The zip's name is the last segment of the URL path, so query strings play no part.
    val fileName = java.net.URL(subUrl).path.substringAfterLast("/")
    val uuid = generateId()
    // Each call gets its own temp dir under the external cache, or the internal cache when there
    // is none.
    val tmpDir = java.io.File(context.externalCacheDir ?: context.cacheDir, uuid)
    tmpDir.mkdirs()
    val tmpPath = tmpDir.absolutePath
    val filePath = "$tmpPath${File.separator}$fileName"

    val downloadResult = withContext(Dispatchers.IO) {
      downloadFileJob(service, subUrl, filePath)
    }
    // On a fetch error the temp dir is removed and null is returned.
    val zipFilePath: String = when (downloadResult) {
      is FetchResult.FetchSuccess -> {
        Timber.tag("sync").d("downloadFile success, result: $downloadResult")
        downloadResult.path
      }
      is FetchResult.FetchError -> { Timber.tag("sync").e("downloadFile error, result: $downloadResult"); tmpDir.deleteRecursively(); return null }
    }

    Timber.tag("sync").d("unzipFile: $zipFilePath")
    // Extraction only runs when entriesStayInside accepts the archive for tmpDir; otherwise the
    // temp dir is removed and null is returned.
    if (!entriesStayInside(zipFilePath, tmpDir)) {
      Timber.tag("sync").e("unzipFile rejected, entry outside target dir: $zipFilePath")
      tmpDir.deleteRecursively()
      return null
    }
    // On an extraction failure the temp dir is cleaned up and the exception rethrown to the
    // caller.
    try {
      val zip = net.lingala.zip4j.ZipFile(zipFilePath)
      userPwd?.let { zip.setPassword(it.toCharArray()) }
      zip.extractAll(tmpPath)
    } catch (e: Exception) {
      tmpDir.deleteRecursively()
      throw e
    }

    // The expected extracted name is fileId plus the extension: "f1" with "png" gives "f1.png",
    // and with no extension just "f1".
    val name = file.fileExt?.let { "${file.fileId}.$it" } ?: file.fileId
    val src = "$tmpPath${File.separator}$name"
    val srcTarget = java.io.File(src)
    val descTarget = java.io.File(dirPath)
    var fileNew = true

    if (srcTarget.exists()) {
      val parent = descTarget.parentFile
      // If the destination's parent cannot be created, the file is not moved and null is returned.
      if (parent != null && !parent.exists() && !parent.mkdirs()) {
        fileNew = false
      } else {
        FileUtils.move(srcTarget, descTarget)
        // Success is judged by whether the destination exists after the move.
        fileNew = descTarget.exists()
      }
    }
    // The temp dir is removed before returning, on this path and on the ones above.
    if (tmpDir.exists()) tmpDir.deleteRecursively()

    return if (fileNew) java.io.File(dirPath) else null
  }

  /**
   * 批量下载多个笔记文件
   */
  suspend fun downloadFiles(
    record: NoteRecord,
    files: ArrayList<UserFileInfo>,
    userPwd: String?,
  ): List<File> {
    // Null results are dropped, so checkFileHashes compares the sizes to detect files that were
    // not placed.
    return files.mapNotNull {
      downloadFile(record, it, userPwd)
    }
  }
