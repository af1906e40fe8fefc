/*
 * Reads the search scope from intent extras into the shared view model, sets up a media selector,
 * then renders the search screen with back and open-note callbacks.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle
import androidx.activity.viewModels
import unnamed.MediaSelector
import unnamed.NoteFolderFilter
import unnamed.SearchBaseActivity
import unnamed.SearchViewModel

class SearchActivity : SearchBaseActivity() {
    private val viewModel by viewModels<SearchViewModel>()
    var tagKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())
        tagKeyword = intent.getStringExtra("tagKeyword")
        val searchFolderId = intent.getStringExtra("searchFolderId")
        val searchUnfiled = intent.getBooleanExtra("searchUnfiled", false)
        // Unfiled takes priority: when searchUnfiled is true, any folder id is ignored, and a null
        // or blank id falls back to all folders.
        viewModel.folderFilterState.value = when {
            searchUnfiled -> NoteFolderFilter.UnfiledFilter
            !searchFolderId.isNullOrBlank() -> NoteFolderFilter.FolderFilter(searchFolderId)
            else -> NoteFolderFilter.AllFolders
        }
        // A fresh selector replaces the view model's one on every onCreate and is then configured
        // with this activity and its saved state.
        viewModel.mediaSelector = MediaSelector()
        viewModel.mediaSelector.configure(this, savedInstanceState)

        setContent {
            SearchScreen(
                viewModel = viewModel,
                onBack = { finish() },
                onOpenNoteWithQuery = { query ->
                    val noteId = viewModel.openNoteWithQuery(query)
                    noteId
                },
                tagKeyword = tagKeyword,
            )
        }
    }
}
