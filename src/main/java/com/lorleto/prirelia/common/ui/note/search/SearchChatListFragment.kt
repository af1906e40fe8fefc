/*
 * Lists the notes that match the keyword in the shared SearchViewModel's query and renders them
 * with audio playback controls routed to NoteListViewModel. onCreate starts a collector on the IO
 * dispatcher that calls runSearch again whenever the updated-note or refresh-time flow emits.
 * runSearch queries the DAO, populates each hit and writes the list into resultsState. Content
 * reads that state, so each write recomposes the list.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import java.io.File

import chat.BaseListFragment
import chat.SearchChatList
import chat.SearchViewModel
import entity.Note
import notelist.NoteListViewModel
import query.SearchQuery

class SearchChatListFragment : BaseListFragment() {
    private val listViewModel by activityViewModels<NoteListViewModel>()

    private val searchViewModel by activityViewModels<SearchViewModel>()

    /**
     * Written by runSearch from the IO coroutine and read in Content. It starts empty until the
     * first search completes.
     */
    private val resultsState = mutableStateOf(emptyList<Note>())

    @Composable
    override fun Content() {
        val results = resultsState.value
        val onAudioButtonClick: (File) -> Unit = { audioFile ->
            listViewModel.switchAudioPlayback(audioFile)
        }
        val onCancelAudioButtonClick: () -> Unit = {
            listViewModel.cancelAudioPlayback()
        }
        val onSeekTo: (Float) -> Unit = {
            listViewModel.onSeekTo(it)
        }
        val onSeekDone: () -> Unit = {
            listViewModel.onSeekDone()
        }

        SearchChatList(
            results,
            onAudioButtonClick,
            onSeekTo,
            onCancelAudioButtonClick,
            onSeekDone
        )
    }

    companion object {
        private fun runSearch(fragment: SearchChatListFragment) {
            val query = fragment.searchViewModel.query
            // A query without a keyword, or with an empty one, publishes an empty list, which
            // clears earlier results instead of keeping them.
            val keyword = SearchQuery.parse(query).keyword()

            var notes = emptyList<Note>()
            if (keyword != null) {
                val repository = fragment.searchViewModel.chatRepository
                if (keyword.isNotEmpty()) {
                    notes = repository.noteDao.search(keyword)
                    for (note in notes) {
                        // Each hit is populated before the list is published, so entries are
                        // complete when first shown.
                        repository.populate(note, true)
                    }
                }
            }

            fragment.resultsState.value = notes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Re-run the search whenever either flow emits
        launch(Dispatchers.IO) {
            // combine emits only after both flows have produced at least one value. The returned
            // timestamp is ignored and only marks each emission as a new trigger for a search.
            listViewModel.updatedNote
                .combine(listViewModel.refreshTime) { _, _ ->
                    System.currentTimeMillis()
                }
                .collectLatest {
                    runSearch(this@SearchChatListFragment)
                }
        }
    }
}
