/*
 * Keeps a search screen's result list in step with its query. onCreate builds a SearchChatState
 * and seeds it with "#tag" when navigation passed a tag. It then collects the query together with
 * note changes and update time, runs a tag or keyword lookup, and writes the sorted notes into
 * searchViewModel.resultList. A keyword lookup runs id queries against the note, memo, chat and
 * image tables, merges the note ids and loads those notes. Content hands the shared view model and
 * searchChatState to SearchScreen, so searchChatState must be set in onCreate before Content or
 * onViewCreated read it.
 */
package com.lorleto.prirelia.common.ui.note.search

import search.BaseComposeFragment
import search.ResultComparator
import search.SearchChatState
import search.SearchComposeFragmentArgs
import search.SearchScreen
import search.SearchScreenState
import search.SearchViewModel

import page.LocalPageMap

import note.AddNoteViewModel

import account.UserSession

import database.ChatDao_Impl
import database.ImageDao_Impl
import database.MemoDao_Impl
import database.Note
import database.NoteDao_Impl
import database.buildLikeClause
import database.joinWithOr
import database.sortByIds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery

import android.os.Bundle
import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SearchComposeFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so resultList and the repositories outlive this fragment and are
     * shared with other fragments that use activityViewModels.
     */
    val searchViewModel: SearchViewModel by activityViewModels()
    val addNoteViewModel: AddNoteViewModel by activityViewModels()
    val args: SearchComposeFragmentArgs by navArgs()
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchChatState: SearchChatState
    /**
     * Handed to SearchChatState for its own work and cancelled in onDestroy, so that work stops
     * with the fragment.
     */
    private val chatScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        print(addNoteViewModel.hashCode())
        print(searchViewModel.hashCode())

        val context = requireContext()
        searchChatState = SearchChatState(
            null,
            context,
            chatScope,
            searchViewModel.noteRepo,
            searchViewModel.userRepo,
        )
        // A non-empty tag argument prefills the query: tag "work" gives "#work", which the
        // collector below treats as a tag search.
        args.tag?.let {
            if (it.isNotEmpty()) {
                searchChatState.queryFlow.value = TextFieldValue("#$it")
            }
        }


        // Collect queries
        launch(Dispatchers.IO) {
            // Any emission from the three flows re-runs the search with the latest query. The
            // note-change and update-time values are ignored and act only as triggers, so edits
            // elsewhere refresh the results. No search runs until all three flows have produced a
            // first value, and collectLatest cancels a running search when a newer trigger
            // arrives.
            combine(
                searchChatState.queryFlow,
                addNoteViewModel.noteChanges,
                addNoteViewModel.updateTime,
            ) { query, _, _ ->
                query
            }.collectLatest { query ->
                val viewModel = searchViewModel
                val text = query.text
                // null means no search was made because the query was empty or too long, while an
                // empty list means a search ran and found nothing.
                var results: List<Note>?
                if (text.isNotEmpty()) {
                    val firstChar = text.first()
                    results = emptyList()
                    val application = viewModel.application
                    val noteRepo = viewModel.noteRepo
                    if (firstChar == '#') {
                        // Tag search: "#tag"
                        if (viewModel.tagPattern.matcher(text).matches()) {
                            // The tag is everything after the leading '#', so "#work" gives
                            // "work". Without a signed-in uid, or when the text fails tagPattern,
                            // the result stays an empty list.
                            val tag = text.substring(1, text.length)
                            val uid = UserSession.get(application).currentUid()
                            if (uid != null) {
                                results = noteRepo.searchByTag(uid, tag)
                            }
                        }
                    } else if (text.length < 10) {
                        // Keyword search runs only for texts shorter than 10 characters. Longer
                        // texts without '#' reach the else branch and set results to null.
                        val uid = UserSession.get(application).currentUid()
                        if (uid != null && uid.isNotEmpty()) {
                            // Splits on single spaces and drops blanks, so "red  car" gives
                            // ["red", "car"]. A text of spaces alone yields no keywords and an
                            // empty result.
                            val keywords = text.split(" ").filter { it.isNotBlank() }
                            if (keywords.isNotEmpty()) {
                                // Notes matching title, content or tags
                                val (titleClause, titleArgs) = buildLikeClause("title", keywords)
                                val (noteContentClause, noteContentArgs) = buildLikeClause("content", keywords)
                                val (noteTagsClause, noteTagsArgs) = buildLikeClause("tags", keywords)
                                // Only non-archived rows of type 'note' owned by the user count.
                                // The array below binds uid first, then the title, content and
                                // tags arguments, matching the order of the clauses.
                                val noteSql = ("\n            SELECT `id` FROM `note` \n            WHERE `uid` = ? AND `type` = 'note' AND `is_archived` = 0\n            AND (" +
                                        joinWithOr(arrayOf(titleClause, noteContentClause, noteTagsClause)) + ")\n        ").trimIndent()
                                val noteDao = noteRepo.noteDao
                                // Casting to NoteDao_Impl gives access to its db, on which the raw
                                // query runs.
                                val noteIds = queryIds(
                                    (noteDao as NoteDao_Impl).db,
                                    SimpleSQLiteQuery(noteSql, arrayOf(uid) + titleArgs + noteContentArgs + noteTagsArgs)
                                )

                                // Memos matching content, text or tags
                                val (memoContentClause, memoContentArgs) = buildLikeClause("content", keywords)
                                val (memoTextClause, memoTextArgs) = buildLikeClause("text", keywords)
                                val (memoTagsClause, memoTagsArgs) = buildLikeClause("tags", keywords)
                                val memoSql = ("\n            SELECT `note_id` FROM `memo` \n            WHERE `uid` = ?\n            AND (" +
                                        joinWithOr(arrayOf(memoContentClause, memoTextClause, memoTagsClause)) + ")\n        ").trimIndent()
                                // Memo, chat and image queries return the note_id of each matching
                                // row, so a match in those tables surfaces its parent note.
                                val memoNoteIds = queryIds(
                                    (noteRepo.memoDao as MemoDao_Impl).db,
                                    SimpleSQLiteQuery(memoSql, arrayOf(uid) + memoContentArgs + memoTagsArgs + memoTextArgs)
                                )

                                // Chats matching content
                                val (chatClause, chatArgs) = buildLikeClause("content", keywords)
                                val chatSql = ("\n            SELECT `note_id` FROM `chat` \n            WHERE `uid` = ?\n            AND (" +
                                        chatClause + ")\n        ").trimIndent()
                                val chatNoteIds = queryIds(
                                    (noteRepo.chatDao as ChatDao_Impl).db,
                                    SimpleSQLiteQuery(chatSql, arrayOf(uid) + chatArgs)
                                )

                                // Images matching recognized text
                                val (ocrClause, ocrArgs) = buildLikeClause("ocr", keywords)
                                val imageSql = ("\n            SELECT `note_id` FROM `image`\n            WHERE `uid` = ?\n            AND (" +
                                        ocrClause + ")\n        ").trimIndent()
                                val imageNoteIds = queryIds(
                                    (noteRepo.imageDao as ImageDao_Impl).db,
                                    SimpleSQLiteQuery(imageSql, arrayOf(uid) + ocrArgs)
                                )

                                // Note-table hits come first, and distinct keeps the first
                                // occurrence, so [a, b] + [b, c] gives [a, b, c].
                                val ids = (noteIds + memoNoteIds + chatNoteIds + imageNoteIds).distinct()
                                if (ids.isNotEmpty()) {
                                    // sortByIds is given the merged ids to order the loaded notes.
                                    // Each note then gets its details attached before the list is
                                    // published.
                                    val notes = sortByIds(noteDao.getNotesByIds(ids), ids)
                                    results = notes
                                    for (note in notes) {
                                        noteRepo.attachDetails(note, true)
                                    }
                                }
                            }
                        }
                    } else {
                        results = null
                    }
                } else {
                    results = null
                }
                // Publishes to the shared view model. null stays null, and a list is reordered by
                // ResultComparator; because sortedWith is stable, the id order above survives only
                // among items the comparator ranks equal.
                viewModel.resultList.value = results?.sortedWith(ResultComparator())
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops any work SearchChatState launched in chatScope.
        chatScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a tag, wait for the first frame and activate the search input if nothing is shown yet
        if (args.tag.isNullOrEmpty()) {
            launch {
                // Waits for the next frame plus 100 ms before deciding on focus. Focus is
                // requested only when no results are showing.
                awaitFrame()
                delay(100)
                if (searchViewModel.resultList.value.isNullOrEmpty()) {
                    searchChatState.focusRequester.requestFocus()
                }

            }
        }
    }

    @Composable
    override fun Content() {
        val view = LocalView.current

        // remember keeps one SearchScreenState across recompositions; the registered page and the
        // onItemSelected callback share it.
        val screenState = remember { SearchScreenState() }
        val pageMap = LocalPageMap.current
        // Registers the page lambda under "search_chat_page" in the page map; each recomposition
        // writes this entry again.
        pageMap.pages["search_chat_page"] = {
            SearchPageContent(screenState = screenState)
        }

        // The back button shows only when the fragment was opened with a tag, and the current view
        // is captured for item clicks.
        SearchScreen(
            searchViewModel = searchViewModel,
            searchChatState = searchChatState,
            showBackButton = !(args.tag.isNullOrEmpty()),
            onBackClicked = this::onBack,
            onClearSearch = this::onSearchCleared,
            onQueryChanged = this::onQueryChanged,
            onItemClicked = { item, arg -> this.onItemClick(item, arg, view) },
            onBackPressed = this::onBack,
            onClearHistory = this::onClearHistory,
            onRetry = this::onRetry,
            onItemSelected = { item, arg -> this.onOpenItem(item, arg, screenState) },
            onSearchSubmitted = this::onSearchSubmitted,
        )
    }

    // Runs a single-column id query and returns the ids in row order
    private fun queryIds(db: RoomDatabase, query: SimpleSQLiteQuery): List<String> {
        // Throws if called inside a suspending Room transaction. The query blocks the calling
        // thread, and the collector that calls it runs on Dispatchers.IO.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false)
        try {
            // Reads column 0 of each row as a string, sized to the cursor's row count. The finally
            // block closes the cursor even when reading throws.
            val ids = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0))
            }
            return ids
        } finally {
            cursor.close()
        }
    }

    private fun onSearchCleared() {
    }

    private fun onQueryChanged(query: String) {
    }

    private fun onItemClick(item: Any, arg: Any, view: View) {
    }

    private fun onBack() {
    }

    private fun onClearHistory() {
    }

    private fun onRetry() {
    }

    private fun onOpenItem(item: Any, arg: Any, screenState: SearchScreenState) {
    }

    private fun onSearchSubmitted() {
    }
}
