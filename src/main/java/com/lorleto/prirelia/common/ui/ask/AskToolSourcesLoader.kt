/*
 * Loads what the tool sources sheet needs for one AskToolSources value, publishes it through three
 * Compose states, and then picks the opening tab. Notes are fetched by id from the sheet's note
 * repository. Chat previews come from locally stored sessions for the current user, then from a
 * remote session list if any preview still lacks text. The loader runs when it is called, as
 * AskToolSourcesActionSheet does inside a LaunchedEffect.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.AskSourceChatMetadata
import unnamed.AskSourceItemUi
import unnamed.AskSourceTab
import unnamed.AskSourceType
import unnamed.AskToolSources
import unnamed.AskToolSourcesSheetState
import unnamed.NoteRecord
import unnamed.NoteType
import unnamed.UserSession

class AskToolSourcesLoader(
    private val toolSources: AskToolSources?,
    private val sourcesState: MutableState<List<AskSourceItemUi>>,
    private val notesState: MutableState<Map<String, NoteRecord>>,
    private val chatsState: MutableState<Map<String, AskSourceChatMetadata>>,
    private val sheetState: AskToolSourcesSheetState,
    private val context: Context
) {

    suspend operator fun invoke() {
        // A null input clears all three states, so results from a previous load do not linger in
        // the sheet.
        if (toolSources == null) {
            sourcesState.value = emptyList()
            notesState.value = emptyMap()
            chatsState.value = emptyMap()
            return
        }
        val sources = toolSources.sources
        val noteIds = sources
            .mapNotNull { it.noteId }
            .distinct()
        // The repository call is skipped when no source has a noteId, and deleted notes are not
        // requested.
        val notes = if (noteIds.isEmpty()) {
            emptyList()
        } else {
            sheetState.noteRepository.getNotesByIds(noteIds, includeDeleted = false)
        }
        val notesById = notes.associateBy { it.noteId }
        // Each chat source is keyed by the first non-null of sessionId, contentId and uuid; a
        // blank key drops the source, and distinct avoids duplicate lookups.
        val chatIds = sources
            .filter { it.sourceType == AskSourceType.AskAiChat }
            .mapNotNull { source ->
                (source.sessionId ?: source.contentId ?: source.uuid).takeIf { it.isNotBlank() }
            }
            .distinct()
        val chatMap = LinkedHashMap<String, AskSourceChatMetadata>()
        val userId = UserSession.from(context).currentUserId()?.takeIf { it.isNotBlank() }
        // Without a user id, or with no chat ids, no previews are loaded and chatMap stays empty.
        if (userId != null && chatIds.isNotEmpty()) {
            val records = sheetState.chatRepository.sessionDao().getSessions(userId)
            for (record in records) {
                if (chatIds.contains(record.id)) {
                    chatMap[record.id] = AskActions.previewFromSearchResult(record)
                }
            }
            // Fall back to the remote session list when a local preview has no text.
            if (chatIds.any { chatMap[it]?.description.isNullOrBlank() }) {
                // Asks for at least 20 sessions, or as many as there are chat ids. Matching pinned
                // and regular items overwrite local entries, even ones that had text, and a null
                // response keeps the local previews.
                val response = sheetState.chatRepository.fetchSessions(maxOf(20, chatIds.size))
                if (response != null) {
                    val items = response.pinned.orEmpty() + response.items.orEmpty()
                    for (item in items) {
                        if (chatIds.contains(item.id)) {
                            chatMap[item.id] = AskActions.previewFromChatItem(item)
                        }
                    }
                }
            }
        }
        // The maps are published before the source list, so by the time the list changes, the
        // lookup maps already hold this load's data.
        notesState.value = notesById
        chatsState.value = chatMap
        sourcesState.value = toolSources.sources.map { source ->
            if (source.sourceType == AskSourceType.Note) {
                val note = source.noteId?.let { notesById[it] }
                // A Note source whose loaded note is not NoteType.NOTE is shown as AskAiChat; a
                // source whose note was not found stays Note.
                val type = if (note != null && NoteType.fromValue(note.noteType) != NoteType.NOTE) {
                    AskSourceType.AskAiChat
                } else {
                    AskSourceType.Note
                }
                source.copy(sourceType = type)
            } else {
                source
            }
        }
        val loaded = sourcesState.value
        // The opening tab prefers Web, then Note; a list with neither, empty included, opens on
        // AskAiChat.
        sheetState.selectedTab.value = when {
            loaded.any { it.sourceType == AskSourceType.Web } -> AskSourceTab.Web
            loaded.any { it.sourceType == AskSourceType.Note } -> AskSourceTab.Note
            else -> AskSourceTab.AskAiChat
        }
    }
}
