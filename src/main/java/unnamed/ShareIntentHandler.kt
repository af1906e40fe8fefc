package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorleto.prirelia.common.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

object ShareIntentHandler {

    suspend fun processShare(context: Context, payload: ShareIntentPayload, viewModel: NoteViewModel2): ShareResult {
        val userId = accountStore(context).userInfo.first()?.uid
        if (userId.isNullOrEmpty()) return ShareResult.Failed

        val createContext = viewModel.currentCreateContext()
        val textContent = payload.text.trim()
        val uriToMime = AudioImportPlan.prepareInput(UriOperation.MIME_QUERY, UriMimeTypeMapper(payload, context))
        val mimeTypes = uriToMime.values.toList()

        val kind = when {
            // URL requires no attachment MIME types and the whole trimmed text matching
            // urlPattern; this check must stay before the TEXT branch, which also needs empty
            // mimeTypes.
            mimeTypes.isEmpty() && AudioImportPlan.urlPattern.matches(textContent.trim()) -> ShareKind.URL
            mimeTypes.any { it.startsWith("image/") } -> ShareKind.IMAGE
            mimeTypes.isEmpty() -> ShareKind.TEXT
            else -> ShareKind.FILE
        }

        // Only URL is handled here; IMAGE, TEXT and FILE all go through processNonUrlShare.
        if (kind == ShareKind.URL) {
            val note = viewModel.noteRepository.createUrlNote(textContent, createContext.parentId, createContext.tags)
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
                        AudioImportPlan.prepareInput(UriOperation.TEXT_READ, ContextUriTask(2, context, uri))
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
                AudioImportPlan.isAudioOrVideoType(mime) -> audioUris.add(uri)
                else -> fileUris.add(uri)
            }
        }

        val text = contentBuilder.toString()
        val hashtags = if (text.contains('#')) AiUtils.extractHashtags(text) else emptyList()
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
            AudioImportPlan.importShared(viewModel, context.applicationContext, uri, createContext.parentId, allTags)
        }

        // Audio and video imports report their own result.
        if (audioUris.isNotEmpty()) return ShareResult.ResultAlreadyShown
        // Failed also covers the case where every createNote returned null.
        return if (created) ShareResult.Success else ShareResult.Failed
    }

    suspend fun handleIntent(activity: MainActivity, intent: Intent, viewModel: NoteViewModel2) {
        val userId = accountStore(activity).userInfo.first()?.uid
        if (userId.isNullOrEmpty()) return
        val createContext = viewModel.currentCreateContext()
        when (intent.action) {
            Intent.ACTION_SEND -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).also {
                    handleSendUri(activity, it, intent, viewModel, createContext.parentId, createContext.tags)
                }
            }
            Intent.ACTION_VIEW -> {
                intent.data?.let { uri ->
                    handleSendUri(activity, uri, intent, viewModel, createContext.parentId, createContext.tags)
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)?.let { uris ->
                    handleMultipleUris(activity, uris, viewModel, createContext.parentId, createContext.tags)
                }
            }
        }
    }

    /**
     * sourceTag is passed on as the parent id and types as the tags.
     */
    suspend fun handleMultipleUris(
        context: Context,
        list: ArrayList<android.net.Uri>,
        viewModel: NoteViewModel2,
        sourceTag: String,
        types: List<String>,
    ) {
        val textBuilder = StringBuilder()
        val imageUris = ArrayList<android.net.Uri>()
        val audioUris = ArrayList<android.net.Uri>()
        val fileUris = ArrayList<android.net.Uri>()

        for (uri in list) {
            val mime = AudioImportPlan.prepareInput(UriOperation.MIME_QUERY, MimeTypeTask(context, uri))
            // A uri with no MIME type is skipped, and so are types other than text, audio/video,
            // image or PDF.
            if (mime != null) {
                when {
                    mime.startsWith("text/") -> {
                        val content = AudioImportPlan.prepareInput(UriOperation.TEXT_READ, UriTextReadTask(context, uri))
                        // A newline follows every text piece; the trim below removes the trailing
                        // one along with surrounding whitespace.
                        textBuilder.append(content).append("\n")
                    }
                    // Audio/video is checked before image here, while processNonUrlShare checks
                    // image first.
                    AudioImportPlan.isAudioOrVideoType(mime) -> audioUris.add(uri)
                    mime.startsWith("image/") -> imageUris.add(uri)
                    mime == "application/pdf" -> fileUris.add(uri)
                }
            }
        }

        // PDFs are converted one by one before the combined note is made.
        for (uri in fileUris) {
            AudioImportPlan.convertAndSave(viewModel, context, uri, "share", sourceTag, types)
        }

        // Only the first shared audio or video is imported together with the text and images.
        val audioUri = audioUris.firstOrNull()
        if (textBuilder.isNotEmpty() || imageUris.isNotEmpty() || audioUri != null) {
            val text = textBuilder.toString().trim()
            if (audioUri != null) {
                AudioImportPlan.importRecording(
                    viewModel = viewModel,
                    context = context,
                    text = text,
                    imageUris = imageUris,
                    audioUri = audioUri,
                    source = "share",
                    parentId = sourceTag,
                    allTags = types,
                )
            } else {
                AudioImportPlan.shareAudio(
                    viewModel = viewModel,
                    context = context,
                    text = text,
                    imageUris = imageUris,
                    source = "share",
                    parentId = sourceTag,
                    allTags = types,
                )
            }
        }
    }

    suspend fun handleSendUri(
        context: Context,
        uri: android.net.Uri?,
        intent: Intent?,
        viewModel: NoteViewModel2,
        sourceTag: String,
        types: List<String>,
    ) {
        val textContent = intent?.getStringExtra(Intent.EXTRA_TEXT)
        // EXTRA_TEXT is shared on its own, before and apart from the stream, so a send with both
        // text and a uri makes two separate calls.
        if (textContent != null) {
            AudioImportPlan.shareAudioWithDefaults(viewModel, context, textContent, null, sourceTag, types)
        }
        if (uri == null) return

        // With no MIME type, only the EXTRA_TEXT above is handled.
        val type = AudioImportPlan.prepareInput(UriOperation.MIME_QUERY, MimeTypeLookupTask(context, uri)) ?: return

        if (type.startsWith("text/")) {
            val content = AudioImportPlan.prepareInput(UriOperation.TEXT_READ, TextContentTask(context, uri))
            AudioImportPlan.shareAudioWithDefaults(viewModel, context, content, null, sourceTag, types)
        } else if (AudioImportPlan.isAudioOrVideoType(type)) {
            AudioImportPlan.importShared(viewModel, context, uri, sourceTag, types)
        } else if (type.startsWith("image/")) {
            AudioImportPlan.shareAudioWithDefaults(viewModel, context, null, listOf(uri), sourceTag, types)
        } else if (type == "application/pdf") {
            AudioImportPlan.convertAndSave(viewModel, context, uri, "share", sourceTag, types)
        }
    }
}
