/*
 * Runs a note search page with a query field, a result list and an action shown when nothing is
 * found. The query lives in remembered local state. Each change to the query or to the view
 * model's folder filter starts a new search, and the results come back through
 * viewModel.dataLoadResult. Every note opened from this page goes through openNote with the
 * current query as its keyword.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.SearchViewModel

/**
 * The note search's page (the first commit lacks it; written from SearchActivity's call): the
 * query ("#tag" searches a tag; a tag keyword starts it so), searched again as it changes and under
 * the folder filter; the notes found, each opening its detail with the query; when none is found,
 * a new note of the query (onOpenNoteWithQuery), opened the same way.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    onBack: () -> Unit,
    onOpenNoteWithQuery: suspend (String) -> String?,
    tagKeyword: String?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The starting query comes from tagKeyword: "books" becomes "#books", and null or empty gives
    // "". remember keeps the value across recompositions, so a later tagKeyword does not reset it.
    var query by remember { mutableStateOf(tagKeyword?.takeIf { it.isNotEmpty() }?.let { "#$it" } ?: "") }
    val folderFilter by viewModel.folderFilterState.collectAsState()
    val results by viewModel.dataLoadResult.collectAsState()
    // Each change of query or folderFilter cancels the running search coroutine and starts a new
    // one, so every keystroke starts a search again.
    LaunchedEffect(query, folderFilter) { viewModel.search(query, folderFilter) }
    AppTheme {
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("←") }
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    placeholder = { Text(stringResource(R.string.search_notes_hint)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("searchQuery"),
                )
            }
            // Copying the delegated value to a local lets the null check smart-cast; null means
            // nothing has loaded yet, so the empty message appears only for a loaded, empty list.
            val notes = results
            if (notes != null && notes.isEmpty()) {
                Text(stringResource(R.string.search_notes_none), Modifier.padding(vertical = 12.dp))
                // onOpenNoteWithQuery returns a note id to open, or null to open nothing; the
                // query it receives is the one current at tap time.
                TextButton(onClick = {
                    scope.launch { onOpenNoteWithQuery(query)?.let { openNote(context, it, query) } }
                }) { Text(stringResource(R.string.search_notes_new_note)) }
            }
            LazyColumn {
                // Each row shows the title, or the content when the title is empty, cut to two
                // lines.
                items(notes.orEmpty(), key = { it.id }) { note ->
                    Text(
                        note.title.ifEmpty { note.content },
                        maxLines = 2,
                        modifier = Modifier.fillMaxWidth().clickable { openNote(context, note.id, query) }.padding(vertical = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * Opens the detail page marked with source "search", passing the query as the keyword.
 */
private fun openNote(context: Context, noteId: String, query: String) =
    NoteDetailComposeActivity.NoteStarter.start(context, noteId, keyword = query, source = "search")
