@file:JvmName("AudioImportKt")

package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

/**
 * Import an audio recording: resolve its timestamp, convert the raw audio, persist the note.
 * A placeholder note is shown while the conversion runs and removed afterwards.
 */
suspend fun importRecording(
    viewModel: NoteViewModel2,
    context: Context,
    content: String,
    photoUris: List<Uri>?,
    uri: Uri,
    importType: String,
    category: String,
    selectedCourses: List<Course>?,
) {
    // A missing or zero timestamp falls back to the current time.
    val recordedAtMillis = try {
        // The timestamp read runs on the IO dispatcher; a result of 0 is treated the same as a
        // missing one.
        prepareInput(ShareInputKind.AUDIO_METADATA) { readRecordingTimestamp(context, uri) }
            ?.takeIf { it != 0L }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic catch, so a cancelled import stops instead
        // of falling back to the current time.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val now = (recordedAtMillis ?: System.currentTimeMillis()).let { Date(it) }
    // Without a draft nothing is shown or converted, and no toast appears.
    val draft = viewModel.createNoteDraft(category, selectedCourses) ?: return

    StringResourceToaster.showStringResource(context, R.string.import_recording_loading, context)
    viewModel.setCurrentNote(draft)

    val stored = try {
        // A null conversion result is turned into an exception so it takes the same failure path,
        // with the event and toast, as a thrown error.
        val convertedAudio = runAudioImport(context, uri)?.path
            ?: throw RuntimeException("Audio convert error!")
        val stored = viewModel.createNote(
            content = content,
            photoUris = photoUris,
            selectedCourses = selectedCourses,
            path = convertedAudio,
            sourceApp = importType,
            recordedAt = now,
            uri = null,
            category = category,
        )
        EventUtils.logEvent(context.applicationContext, "recording_save_result", mapOf("feedback" to "success"))
        EventUtils.logEvent(context.applicationContext, "recording_import_success", emptyMap())
        stored
    } catch (e: CancellationException) {
        // Cancellation skips the failure event and toast, but the finally block still removes the
        // placeholder.
        throw e
    } catch (e: Exception) {
        EventUtils.logEvent(context.applicationContext, "recording_save_result", mapOf("feedback" to "导入音频失败：${e.message}"))
        e.printStackTrace()
        ToastUtils.showToast(context, context.getString(R.string.import_recording_failed))
        null
    } finally {
        // Runs on success, failure and cancellation, so the placeholder draft never outlives the
        // import.
        viewModel.removeNoteFromList(draft)
        viewModel.markRefreshed()
    }
    // A null result means the failure toast has already been shown.
    if (stored != null) {
        StringResourceToaster.showStringResource(context, R.string.import_recording_finished, context)
        viewModel.setCurrentNote(stored)
    }
}

/** Imports a shared audio Uri without text or photos. */
suspend fun importShared(
    viewModel: NoteViewModel2,
    context: Context,
    uri: Uri,
    category: String,
    selectedCourses: List<Course>?,
    importType: String = "import",
) {
    importRecording(
        viewModel = viewModel,
        context = context,
        content = "",
        photoUris = null,
        uri = uri,
        importType = importType,
        category = category,
        selectedCourses = selectedCourses,
    )
}

/** Persists a note that references the original Uri without converting it. */
suspend fun convertAndSave(
    viewModel: NoteViewModel2,
    context: Context,
    originalUri: Uri,
    importType: String,
    category: String,
    selectedCourses: List<Course>?,
) {
    val noteItem = try {
        // This note keeps the original Uri and no converted path.
        viewModel.createNote("", null, selectedCourses, null, importType, null, originalUri, category)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val feedback = if (noteItem == null) R.string.import_recording_failed else {
        viewModel.setCurrentNote(noteItem)
        R.string.import_recording_finished
    }
    StringResourceToaster.showStringResource(context, feedback, context)
}

/** Submits the text and photos to the note input and saves the resulting note. */
suspend fun shareAudio(
    viewModel: NoteViewModel2,
    context: Context,
    text: String,
    photoUris: List<Uri>?,
    importType: String,
    category: String,
    selectedCourses: List<Course>?,
) {
    val noteItem = try {
        // A false result from the submit is reported as a failure, like an exception.
        if (viewModel.noteInput.submitNoteWithPhotos(text, photoUris)) {
            viewModel.createNote(
                viewModel.noteInput.inputValue.value.text,
                viewModel.noteInput.selectedUris,
                selectedCourses,
                null,
                importType,
                null,
                null,
                category,
            )
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val feedback = if (noteItem == null) R.string.import_recording_failed else {
        viewModel.setCurrentNote(noteItem)
        R.string.import_recording_finished
    }
    StringResourceToaster.showStringResource(context, feedback, context)
}

/** Shares with the "share" import type and optional text and photos. */
suspend fun shareAudio(
    viewModel: NoteViewModel2,
    context: Context,
    text: String = "",
    photoUris: List<Uri>? = null,
    category: String,
    selectedCourses: List<Course>?,
) = shareAudio(viewModel, context, text, photoUris, "share", category, selectedCourses)

/** Converts a shared audio Uri to a temporary file on the IO dispatcher. */
suspend fun runAudioImport(
    context: Context,
    uri: Uri,
): File? {
    val span = OperationTrace.begin("audio", "import_conversion", emptyMap())
    return withContext(Dispatchers.IO) {
        val source = copyUriToCacheFile(context, uri)
        // The output sits next to the cached copy and keeps its base name with an .mp3 extension.
        val destination = File(source.parentFile, source.nameWithoutExtension + ".mp3")
        transcodeFiles(source, destination) { inputPath, outputPath ->
            convertToMp3FileBlocking(inputPath, outputPath, span)
        }
    }
}

/**
 * Runs [convert] from [source] to [destination]. The source is always removed;
 * the destination is removed when the conversion fails.
 */
suspend fun transcodeFiles(
    source: File,
    destination: File,
    convert: suspend (String, String) -> Unit,
): File? {
    return try {
        convert(source.path, destination.path)
        // On success only the source is removed; the caller gets the destination.
        if (source.exists()) source.delete()
        destination
    } catch (e: CancellationException) {
        if (source.exists()) source.delete()
        if (destination.exists()) destination.delete()
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        if (source.exists()) source.delete()
        if (destination.exists()) destination.delete()
        null
    } catch (e: Throwable) {
        if (source.exists()) source.delete()
        if (destination.exists()) destination.delete()
        throw e
    }
}

/** Runs [block] on the IO dispatcher, tracing failures and cancellation when tracing is enabled. */
suspend fun <T> prepareInput(
    kind: ShareInputKind,
    block: () -> T,
): T {
    // The span stays null when tracing is off or fails to start, and the block then runs untraced.
    val span = if (OperationTrace.isEnabled()) {
        try {
            OperationTrace.begin("share", "input_prepare", mapOf("input_kind" to kind.key))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    } else null
    return try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        // Tracing is checked again, since it may have been turned off while the block ran.
        if (OperationTrace.isEnabled() && span != null) {
            try {
                span.finish("cancelled", emptyMap())
            } catch (inner: CancellationException) {
                throw inner
            } catch (inner: Exception) {
                // Tracing errors must not replace the original outcome.
            }
        }
        throw e
    } catch (e: Exception) {
        if (OperationTrace.isEnabled() && span != null) {
            try {
                span.finish("failed", mapOf("error_type" to e.javaClass.simpleName))
            } catch (inner: CancellationException) {
                throw inner
            } catch (inner: Exception) {
                // Tracing errors must not replace the original outcome.
            }
        }
        throw e
    }
}
