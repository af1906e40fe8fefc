/*
 * Downloads a file named in a SyncRecord.FileRecord into a directory: it requires a non-empty
 * trimmed url, creates the directory, cleans the filename, deletes any existing file of that name
 * and hands off to Downloader.
 */
package com.lorleto.prirelia.common.ui.ask

import java.io.File
import unnamed.Downloader

/**
 * 下载 ask 指令附带的文件到目标目录。
 *
 * @param request 文件元数据与下载地址。
 * @param targetDir 目标目录。
 * @return 下载后的文件。
 */
suspend fun downloadAskDirectiveFile(request: SyncRecord.FileRecord, targetDir: File): File? {
    val url = request.url.trim()
    require(url.isNotEmpty()) { "file url is empty" }

    if (!targetDir.exists()) {
        targetDir.mkdirs()
    }

    val fallbackName = request.fileId?.takeIf { it.isNotBlank() } ?: "download"
    val rawName = request.filename.trim()
    // Path separators, reserved and control characters become "_", e.g. "a/b.pdf" gives "a_b.pdf";
    // a blank name falls back to fileId, then "download".
    val sanitizedName = rawName
        .replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_")
        .ifBlank { fallbackName }
    val targetFile = File(targetDir, sanitizedName)

    if (targetFile.exists()) {
        targetFile.delete()
    }

    Downloader.download(
        url = url,
        target = targetFile.absolutePath,
    )
    return targetFile
}
