/*
 * Holds a guide banner for the summary template, a summary refresh behind a loading dialog, a
 * request that stores the chosen summary template's id, and the view models' summary, tag,
 * content, metadata and playback-readiness overrides. The refresh leaves the controller to save
 * and reload, and reports success through its callback and failure through a toast. The overrides
 * read the current transcript and note from their flows and return or save nothing when either is
 * null.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorleto.prirelia.R
import kotlinx.coroutines.CancellationException

// Pieces of the long audio page's content (LongAudioComposeKt.kt) moved here word for word: they wait
// on classes that stand nowhere (the guides' GuideDialog, TemplateGuideContent and LoadingStateHolder2; the summary
// refresh's SummaryOptions, SummaryCard and VersionDialogs; the summary template's
// TopicSelectionState.requestTemplate and PreferenceKeys.LONG_AUDIO_SUMMARY_TEMPLATE_ID), and the
// memo view model's summary request (Language, NoteRepository.saveSummary). This file stays out of
// the build (build/excluded.txt).

val templateSummaryGuideClosedKey = PreferenceKey("go_template_summary_guide_closed")

/**
 * The dialog shows while guide.visible is true; dismissing it sets that flag to false from a
 * coroutine in this composition's scope.
 */
@Composable
fun TemplateGuideBanner(guide: LoadingStateHolder2) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    GuideDialog(
        visible = guide.visible.value,
        scrimColor = Color.Transparent,
        onDismissRequest = {
            scope.launch { guide.visible.value = false }
        },
        content = {
            TemplateGuideContent(guide, scope, density)
        }
    )
}

/**
 * Any failure ends in the save_failed toast, and onRefreshed then never runs; the loading dialog
 * is dismissed in every case, cancellation included.
 */
suspend fun RefreshSummary(
    context: Context,
    controller: AudioSectionController,
    options: SummaryOptions,
    card: SummaryCard,
    onRefreshed: suspend () -> Unit
) {
    val progress = VersionDialogs.loading(context, context.getString(R.string.loading))
    try {
        progress.show()
        val result = controller.updateSummary(options, card)
        // A false result is thrown so that it takes the same path as a failed call, and the
        // controller is not refreshed.
        if (!result) {
            throw RuntimeException("updateSummary failed")
        }
        controller.refresh()
        onRefreshed()
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the catch below would
        // swallow cancellation and show a toast for it.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ToastHelper.show(context, R.string.save_failed)
    } finally {
        progress.dismiss()
    }
}

suspend fun generateAndSaveSummary(
    context: Context,
    topicState: TopicSelectionState,
    list: List<String>
) {
    val language = ToastUtils.userLanguage(context)
    val prompt = context.getString(R.string.long_audio_summary_prompt)
    // With no user language, both the suffix and the user prompt are empty strings.
    val customPromptSuffix = language ?: ""
    val userPrompt = language ?: ""
    val templateId = topicState.requestTemplate(list, prompt, customPromptSuffix, userPrompt, null)
    // A null id saves nothing and keeps any template id stored before.
    if (templateId != null) {
        val config = ConfigManager.get(context)
        config.putString(PreferenceKeys.LONG_AUDIO_SUMMARY_TEMPLATE_ID, templateId)
    }
}

// LongAudioMemoViewModel:
    override suspend fun updateSummary(text: Language, actionCard: ActionCard): Boolean {
        // Returns false without saving when no transcript or memo has been emitted yet.
        val bean = currentTranscript.first() ?: return false
        val memo = memoState.first() ?: return false
        return repository.saveSummary(bean, memo, actionCard, text)
    }

    override suspend fun addTags(value: List<String>) {
        repository.addTagsToNote(noteId, value)
    }

// NoteLongAudioViewModel:
    override suspend fun updateTags(tags: List<String>) = noteRepository.updateTags(noteId, tags)

    override suspend fun updateContent(content: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.setContent(content)
        noteRepository.saveNote(note, audioNote, false)
    }

    /**
     * The version is stored as the note's uid, and this save passes true where updateContent
     * passes false.
     */
    override suspend fun updateMetadata(name: String, version: String, hash: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return

        audioNote.hash = hash
        audioNote.name = name
        audioNote.uid = version

        noteRepository.saveNote(note, audioNote, true)
    }

    override suspend fun isReadyToPlay(language: Language, owner: ActionCard): Boolean {
        // Reads the flows' current values instead of suspending for their first emission as the
        // other overrides do.
        val note = currentTranscript.value ?: return false
        val audioNote = currentNote.value ?: return false
        return noteRepository.canPlay(note, audioNote, owner, language)
    }
