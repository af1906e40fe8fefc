package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object ShareIntentHandler {
    enum class ShareKind { URL, IMAGE, TEXT, FILE }

    enum class ShareResult { Success, Failed, ResultAlreadyShown }

    suspend fun processShare(context: Context, payload: ShareIntentPayload, viewModel: NoteViewModel2): ShareResult {
        val userId = ConfigManager.getInstance(context).userFlow.first()?.uid
        if (userId.isNullOrEmpty()) return ShareResult.Failed

        val createContext = viewModel.currentCreateContext()
        val textContent = payload.text.trim()
        @Suppress("UNCHECKED_CAST")
        val uriToMime = withContext(Dispatchers.IO) { UriMimeTypeMapper(payload, context).invoke() } as Map<Uri, String>
        val mimeTypes = uriToMime.values.toList()

        val kind = when {
            // URL requires no attachment MIME types and the whole trimmed text matching
            // urlPattern; this check must stay before the TEXT branch, which also needs empty
            // mimeTypes.
            mimeTypes.isEmpty() && urlRegex.matches(textContent.trim()) -> ShareKind.URL
            mimeTypes.any { it.startsWith("image/") } -> ShareKind.IMAGE
            mimeTypes.isEmpty() -> ShareKind.TEXT
            else -> ShareKind.FILE
        }

        // Only URL is handled here; IMAGE, TEXT and FILE all go through processNonUrlShare.
        if (kind == ShareKind.URL) {
            val note = viewModel.noteRepository.createLinkNote(textContent, createContext.parentId, createContext.tags)
                ?: return ShareResult.Failed
            viewModel.setCurrentNote(note)
            return ShareResult.Success
        }
        return processNonUrlShare(context, payload, viewModel, textContent, createContext, uriToMime)
    }

    @Suppress("LongMethod")
    private suspend fun processNonUrlShare(
        context: Context,
        payload: ShareIntentPayload,
        viewModel: NoteViewModel2,
        textContent: String,
        createContext: CurrentCreateContext,
        uriToMime: Map<Uri, String>
    ): ShareResult {
        val contentBuilder = StringBuilder(textContent)
        val imageUris = ArrayList<Uri>()
        val fileUris = ArrayList<Uri>()
        val audioUris = ArrayList<Uri>()

        for (uri in payload.uris) {
            // A uri with no entry in uriToMime gets "", which matches neither the text/ nor the
            // image/ prefix.
            val mime = uriToMime[uri].orEmpty()
            when {
                mime.startsWith("text/") -> {
                    // A text part that cannot be read is skipped; cancellation still propagates.
                    val content = try {
                        withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() } }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    if (!content.isNullOrBlank()) {
                        // The newline goes only between pieces: text "hi" plus a read part "a"
                        // gives "hi\na".
                        if (contentBuilder.isNotEmpty()) contentBuilder.append("\n")
                        contentBuilder.append(content)
                    }
                }
                mime.startsWith("image/") -> imageUris.add(uri)
                isAudioOrVideoMimeType(mime) -> audioUris.add(uri)
                else -> fileUris.add(uri)
            }
        }

        val text = contentBuilder.toString()
        val hashtags = if (text.contains('#')) TagFilter.extractHashtags(text) else emptyList()
        // Merges context tags with hashtags and drops duplicates, keeping first-seen order: ["a"]
        // + ["a","b"] gives ["a","b"].
        val allTags = (createContext.tags + hashtags).toSet().toList()
        var created = false

        // Text and all images go into one note, while each other file gets its own note below;
        // whichever note is created last stays current.
        if (contentBuilder.isNotEmpty() || imageUris.isNotEmpty()) {
            val note = viewModel.createNote(
                content = contentBuilder.toString(),
                imageUris = imageUris,
                tags = allTags,
                source = "share",
                parentId = createContext.parentId,
            )
            if (note != null) {
                viewModel.setCurrentNote(note)
                created = true
            }
        }

        for (uri in fileUris) {
            val note = viewModel.createNote(
                content = "",
                tags = allTags,
                source = "share",
                fileUri = uri,
                parentId = createContext.parentId,
            )
            if (note != null) {
                viewModel.setCurrentNote(note)
                created = true
            }
        }

        for (uri in audioUris) {
//w             AudioImportPlan.importShared(viewModel, context.applicationContext, uri, createContext.parentId, allTags)
        }

        // Audio and video imports report their own result.
        if (audioUris.isNotEmpty()) return ShareResult.ResultAlreadyShown
        // Failed also covers the case where every createNote returned null.
        return if (created) ShareResult.Success else ShareResult.Failed
    }

//w     suspend fun handleIntent(activity: MainActivity, intent: Intent, viewModel: NoteViewModel2) {
//w         val userId = accountStore(activity).userInfo.first()?.uid
//w         if (userId.isNullOrEmpty()) return
//w         val createContext = viewModel.currentCreateContext()
//w         when (intent.action) {
//w             Intent.ACTION_SEND -> {
//w                 @Suppress("DEPRECATION")
//w                 intent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).also {
//w                     handleSendUri(activity, it, intent, viewModel, createContext.parentId, createContext.tags)
//w                 }
//w             }
//w             Intent.ACTION_VIEW -> {
//w                 intent.data?.let { uri ->
//w                     handleSendUri(activity, uri, intent, viewModel, createContext.parentId, createContext.tags)
//w                 }
//w             }
//w             Intent.ACTION_SEND_MULTIPLE -> {
//w                 @Suppress("DEPRECATION")
//w                 intent.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)?.let { uris ->
//w                     handleMultipleUris(activity, uris, viewModel, createContext.parentId, createContext.tags)
//w                 }
//w             }
//w         }
//w     }

//w     /**
//w      * sourceTag is passed on as the parent id and types as the tags.
//w      */
//w     suspend fun handleMultipleUris(
//w         context: Context,
//w         list: ArrayList<android.net.Uri>,
//w         viewModel: NoteViewModel2,
//w         sourceTag: String,
//w         types: List<String>,
//w     ) {
//w         val textBuilder = StringBuilder()
//w         val imageUris = ArrayList<android.net.Uri>()
//w         val audioUris = ArrayList<android.net.Uri>()
//w         val fileUris = ArrayList<android.net.Uri>()

//w         for (uri in list) {
//w             val mime = AudioImportPlan.prepareInput(UriOperation.MIME_QUERY, MimeTypeTask(context, uri))
//w             // A uri with no MIME type is skipped, and so are types other than text, audio/video,
//w             // image or PDF.
//w             if (mime != null) {
//w                 when {
//w                     mime.startsWith("text/") -> {
//w                         val content = AudioImportPlan.prepareInput(UriOperation.TEXT_READ, UriTextReadTask(context, uri))
//w                         // A newline follows every text piece; the trim below removes the trailing
//w                         // one along with surrounding whitespace.
//w                         textBuilder.append(content).append("\n")
//w                     }
//w                     // Audio/video is checked before image here, while processNonUrlShare checks
//w                     // image first.
//w                     AudioImportPlan.isAudioOrVideoType(mime) -> audioUris.add(uri)
//w                     mime.startsWith("image/") -> imageUris.add(uri)
//w                     mime == "application/pdf" -> fileUris.add(uri)
//w                 }
//w             }
//w         }

//w         // PDFs are converted one by one before the combined note is made.
//w         for (uri in fileUris) {
//w             AudioImportPlan.convertAndSave(viewModel, context, uri, "share", sourceTag, types)
//w         }

//w         // Only the first shared audio or video is imported together with the text and images.
//w         val audioUri = audioUris.firstOrNull()
//w         if (textBuilder.isNotEmpty() || imageUris.isNotEmpty() || audioUri != null) {
//w             val text = textBuilder.toString().trim()
//w             if (audioUri != null) {
//w                 AudioImportPlan.importRecording(
//w                     viewModel = viewModel,
//w                     context = context,
//w                     text = text,
//w                     imageUris = imageUris,
//w                     audioUri = audioUri,
//w                     source = "share",
//w                     parentId = sourceTag,
//w                     allTags = types,
//w                 )
//w             } else {
//w                 AudioImportPlan.shareAudio(
//w                     viewModel = viewModel,
//w                     context = context,
//w                     text = text,
//w                     imageUris = imageUris,
//w                     source = "share",
//w                     parentId = sourceTag,
//w                     allTags = types,
//w                 )
//w             }
//w         }
//w     }

//w     suspend fun handleSendUri(
//w         context: Context,
//w         uri: android.net.Uri?,
//w         intent: Intent?,
//w         viewModel: NoteViewModel2,
//w         sourceTag: String,
//w         types: List<String>,
//w     ) {
//w         val textContent = intent?.getStringExtra(Intent.EXTRA_TEXT)
//w         // EXTRA_TEXT is shared on its own, before and apart from the stream, so a send with both
//w         // text and a uri makes two separate calls.
//w         if (textContent != null) {
//w             AudioImportPlan.shareAudioWithDefaults(viewModel, context, textContent, null, sourceTag, types)
//w         }
//w         if (uri == null) return

//w         // With no MIME type, only the EXTRA_TEXT above is handled.
//w         val type = AudioImportPlan.prepareInput(UriOperation.MIME_QUERY, MimeTypeLookupTask(context, uri)) ?: return

//w         if (type.startsWith("text/")) {
//w             val content = AudioImportPlan.prepareInput(UriOperation.TEXT_READ, TextContentTask(context, uri))
//w             AudioImportPlan.shareAudioWithDefaults(viewModel, context, content, null, sourceTag, types)
//w         } else if (AudioImportPlan.isAudioOrVideoType(type)) {
//w             AudioImportPlan.importShared(viewModel, context, uri, sourceTag, types)
//w         } else if (type.startsWith("image/")) {
//w             AudioImportPlan.shareAudioWithDefaults(viewModel, context, null, listOf(uri), sourceTag, types)
//w         } else if (type == "application/pdf") {
//w             AudioImportPlan.convertAndSave(viewModel, context, uri, "share", sourceTag, types)
//w         }
//w     }
}
