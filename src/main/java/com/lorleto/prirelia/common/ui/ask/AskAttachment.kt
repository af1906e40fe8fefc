package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiClientHolder2
import unnamed.ErrorResponse
import unnamed.PrireLiaService
import unnamed.ApiRequests
import unnamed.AskAttachmentItem
import unnamed.AskAttachmentLimitInfo
import unnamed.AskAttachmentState
import unnamed.DebugLog
import unnamed.FileUploadResponse
import unnamed.IdGenerator2
import unnamed.MediaType
import unnamed.NoteRecord
import unnamed.StatusCode
import unnamed.ToastHelper
import unnamed.TopicRecord
import unnamed.UploadFile

sealed class AskAttachment {
    /**
     * Set once when any subtype is built; it sits outside the data class constructors, so it is
     * left out of equals and a copy() gets a new one.
     */
    val id = IdGenerator2.newId()

    data class Image(
        val uri: Uri? = null,
        val limitInfo: AskAttachmentLimitInfo? = null,
    ) : AskAttachment() {
        // Null before any upload, then Uploading(progress), and it ends as LimitExceeded, Idle
        // after an error, or Success(rid, url).
        val uploadResult = mutableStateOf<UploadResult?>(null)
        val previewResult = mutableStateOf<UploadResult?>(null)

        suspend fun upload(context: Context) {
            // Without a uri the call returns at once and leaves uploadResult unchanged.
            val uri = uri ?: return
            val limit = limitInfo
            // A limit already known when the attachment was made stops the upload before any copy
            // or network work.
            if (limit != null) {
                uploadResult.value = UploadResult.LimitExceeded(limit.type, limit.maxSizeMb)
                return
            }

            // Set before the copy so the UI shows progress from zero right away.
            uploadResult.value = UploadResult.Uploading(0f)

            val clientExtra = ApiClientHolder2.getInstance(context)
            val filePath = try {
                withContext(Dispatchers.IO) {
                    copyImageToCache(context, this@Image)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                context.showUploadErrorToast()
                return
            }

            val filename = File(filePath).name
            val size = File(filePath).length()
            // The cached copy is checked again with its measured size, declared as image/jpeg; a
            // non-null result stops the upload.
            val limitInfo = attachmentLimitInfo(
                context = context,
                name = filename,
                declaredMimeType = "image/jpeg",
                detectedSizeBytes = size,
            )
            if (limitInfo != null) {
                uploadResult.value = UploadResult.LimitExceeded(limitInfo.type, limitInfo.maxSizeMb)
                return
            }

            // This id becomes the fileId in Success, and so the item's id and file name.
            val rid = IdGenerator2.newId()

            val uploadFile = UploadFile(
                clientInfo = clientExtra.getUpdatedClientInfo(),
                mediaType = MediaType.Image.value,
                rid = rid,
            )

            val response = uploadFile(
                clientExtra.configApi,
                uploadFile,
                filePath,
            ) { progress -> uploadResult.value = UploadResult.Uploading(progress) }
            val (result, error) = response.getOrNull() to response.exceptionOrNull()

            // Null when uploadFile's runCatching caught an exception.
            if (result == null) {
                context.showUploadErrorToast()
                return
            }

            // Only a response that has data and whose code equals StatusCode.CODE_0 is turned into
            // a FileUploadResponse; anything else resets to Idle with a toast.
            val fileUploadResponse = if (result.data == null || result.code != StatusCode.CODE_0.code) {
                context.showUploadErrorToast()
                return
            } else {
                ApiRequests.callWithDefaults(result, FileUploadResponse::class.java, clientExtra.cachedId)
            }

            val url = fileUploadResponse?.url
            // A null or empty url counts as a failure even after a good response code.
            if (!url.isNullOrEmpty()) {
                uploadResult.value = UploadResult.Success(rid, url)
                DebugLog.logMessage("文件上传出结果：url $url", "OnPrireLia")
            } else {
                context.showUploadErrorToast()
            }
        }

        // Resets to Idle so the UI leaves the uploading state, then shows the failure message;
        // every failure path after the first progress update goes through here.
        private fun Context.showUploadErrorToast() {
            uploadResult.value = UploadResult.Idle
            ToastHelper.show(this, R.string.add_preview_save_failed)
        }

        override fun toAttachment(): AskAttachmentItem? {
            val uploadResult = uploadResult.value
            // Images that are still uploading, failed or over the limit give no item.
            if (uploadResult == null || uploadResult !is UploadResult.Success) return null

            // The name comes from the upload id, e.g. fileId "abc" gives "abc.jpg" for title, name
            // and filename.
            val filename = uploadResult.fileId + ".jpg"
            return AskAttachmentItem(
                title = filename,
                type = "image",
                name = filename,
                id = uploadResult.fileId,
                filename = filename,
                mimeType = "image/jpeg",
                url = uploadResult.url.takeIf { !it.isNullOrBlank() },
            )
        }
    }

    data class Document(
        val file: AskAttachmentState,
    ) : AskAttachment() {
        val uploadResult = mutableStateOf<UploadResult?>(null)

        /**
         * Follows the same steps as Image.upload, but uses the file's own name and mime type and
         * no copy into the cache.
         */
        suspend fun upload(context: Context) {
            val uri = file.uri ?: return
            val limit = file.limit
            if (limit != null) {
                uploadResult.value = UploadResult.LimitExceeded(limit.type, limit.maxSizeMb)
                return
            }

            uploadResult.value = UploadResult.Uploading(0f)

            val clientExtra = ApiClientHolder2.getInstance(context)
            val filePath = try {
                // Unlike the image copy, this call is not wrapped in Dispatchers.IO here.
                resolveLocalFile(context, file)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                context.showDocumentUploadErrorToast()
                return
            }

            val sizeBytes = File(filePath).length()
            val limitInfo = attachmentLimitInfo(
                context = context,
                name = file.name,
                declaredMimeType = file.mimeType,
                detectedSizeBytes = sizeBytes,
            )
            if (limitInfo != null) {
                uploadResult.value = UploadResult.LimitExceeded(limitInfo.type, limitInfo.maxSizeMb)
                return
            }

            val rid = IdGenerator2.newId()
            val uploadFile = UploadFile(
                clientInfo = clientExtra.getUpdatedClientInfo(),
                mediaType = MediaType.Document.value,
                rid = rid,
            )

            val response = uploadFile(
                clientExtra.configApi,
                uploadFile,
                filePath,
            ) { progress -> uploadResult.value = UploadResult.Uploading(progress) }
            // result is null when the request threw; the safe call below sends that case to the
            // error path.
            val (result, _) = response.getOrNull() to response.exceptionOrNull()

            val fileUploadResponse = if (result?.data == null || result.code != StatusCode.CODE_0.code) {
                context.showDocumentUploadErrorToast()
                return
            } else {
                ApiRequests.callWithDefaults(result, FileUploadResponse::class.java, clientExtra.cachedId)
            }

            val url = fileUploadResponse?.url
            if (!url.isNullOrEmpty()) {
                uploadResult.value = UploadResult.Success(rid, url)
                DebugLog.logMessage("文档上传出结果：url $url", "OnPrireLia")
            } else {
                context.showDocumentUploadErrorToast()
            }
        }

        /**
         * Same reset to Idle and toast as the image path, with its own message resource.
         */
        private fun Context.showDocumentUploadErrorToast() {
            uploadResult.value = UploadResult.Idle
            ToastHelper.show(this, 2132017699)
        }

        override fun toAttachment(): AskAttachmentItem? {
            val result = uploadResult.value
            if (result == null || result !is UploadResult.Success) return null

            // A blank file name falls back to the upload id, e.g. "abc.document".
            val title = file.name.ifBlank { "${result.fileId}.document" }
            return AskAttachmentItem(
                title = title,
                type = "document",
                name = title,
                id = result.fileId,
                filename = title,
                mimeType = mimeTypeFor(title, file.mimeType),
                size = file.size,
                url = result.url.takeIf { !it.isNullOrBlank() },
            )
        }
    }

    data class Topic(
        val topicRecord: TopicRecord,
    ) : AskAttachment() {
        /**
         * Carries only the topic's name and id, with no title or url.
         */
        override fun toAttachment(): AskAttachmentItem {
            return AskAttachmentItem(
                type = "topic",
                name = topicRecord.name,
                id = topicRecord.id,
            )
        }
    }

    data class Tag(
        val tag: String,
    ) : AskAttachment() {
        /**
         * Carries only the tag text as name, with no id.
         */
        override fun toAttachment(): AskAttachmentItem {
            return AskAttachmentItem(
                type = "tag",
                name = tag,
            )
        }
    }

    data class Note(
        val noteRecord: NoteRecord,
    ) : AskAttachment() {
        /**
         * Carries the note's title and id, with no name.
         */
        override fun toAttachment(): AskAttachmentItem {
            return AskAttachmentItem(
                title = noteRecord.title,
                type = "note",
                id = noteRecord.id,
            )
        }
    }

    data class Todo(
        val attachment: AskAttachmentItem,
    ) : AskAttachment() {
        /**
         * Returns the stored item as is, with no upload step.
         */
        override fun toAttachment(): AskAttachmentItem {
            return attachment
        }
    }

    data class Event(
        val attachment: AskAttachmentItem,
    ) : AskAttachment() {
        override fun toAttachment(): AskAttachmentItem {
            return attachment
        }
    }

    /**
     * Image and Document may return null; every other subtype returns an item.
     */
    abstract fun toAttachment(): AskAttachmentItem?
}

/**
 * Sends a file with its request (the "data" part) to the server's upload (ApiRequests.uploadFile,
 * ApiUtils.runWithUploadFile's form), reporting the part of the file sent.
 */
private suspend fun uploadFile(
    service: PrireLiaService,
    request: UploadFile,
    path: String,
    onProgress: (Float) -> Unit,
): Result<ErrorResponse> = withContext(Dispatchers.IO) {
    // runCatching turns any exception from building the multipart body or from uploadApp into a
    // failed Result instead of throwing.
    runCatching {
        // onProgress is handed to the multipart builder, which reports the share of the file sent.
        val (part, fields) = ApiRequests.buildMultipartFromPath(path, request, onProgress)
        service.uploadApp(part, fields)
    }
}
